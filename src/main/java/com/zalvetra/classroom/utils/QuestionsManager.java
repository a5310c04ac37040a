/*
 * Singleton answer sheet for the current exam paper. addQuestionsAnswers rebuilds an
 * insertion-ordered map keyed by subject id from a question list. Each entry records the right
 * answer, any existing reply and a correctness flag, and the method remembers the number of the
 * first unanswered question. add and upData replace single entries. queryIsDone, getAllData and
 * getMockData read the map in insertion order, and getMockData also stores right counts for type 2
 * entries.
 */
package com.zalvetra.classroom.utils;

import android.text.TextUtils;

import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.UserAnswer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestionsManager {
    private static volatile QuestionsManager singleton;

    /**
     * Cleared on each rebuild; the getters build and return new lists instead.
     */
    private List<UserAnswer.LstTExamSubjectsBean> answerList = new ArrayList<>();
    /**
     * Result of the last queryIsDone, kept as-is when the map is empty.
     */
    private boolean mIsAdd = false;
    /**
     * The question being converted in the rebuild loop; it still points at the last one
     * afterwards.
     */
    private TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX mQuestion;
    /**
     * Display number (NO + 1) of the first question without a reply, or "" when every recorded one
     * has a reply.
     */
    private String mFnanum = "";
    /**
     * Keyed by sbjId, so a duplicate id replaces the value but keeps its original position in
     * iteration order.
     */
    private LinkedHashMap<Integer, UserAnswer.LstTExamSubjectsBean> arrayMap = new LinkedHashMap<>();
    private long mTimeUse;

    private QuestionsManager() {
    }

    //采用 双重锁 单例
    public static QuestionsManager getSingleton() {
        // Double-checked locking; the field is volatile so a thread never sees a partly built
        // instance.
        if (singleton == null) {
            synchronized (QuestionsManager.class) {
                if (singleton == null) {
                    singleton = new QuestionsManager();
                }
            }
        }
        return singleton;
    }

    public String getFnanum() {
        return mFnanum;
    }

    public void add(UserAnswer.LstTExamSubjectsBean answer) {
        // put replaces any entry with the same sbjId; upData does exactly the same.
        arrayMap.put(answer.getSbjId(), answer);
    }

    public boolean queryIsDone() {
        if (arrayMap != null && arrayMap.size() > 0) {
            for (Map.Entry<Integer, UserAnswer.LstTExamSubjectsBean> entry : arrayMap.entrySet()) {
                UserAnswer.LstTExamSubjectsBean value = entry.getValue();
                // Returns true as soon as one entry has a non-empty reply. For replies "" then
                // "A", the first sets false and the second sets true and stops.
                if (value != null && !TextUtils.isEmpty(value.getReplyAnswer())) {
                    mIsAdd = true;
                    break;
                } else {
                    mIsAdd = false;
                }
            }
        }

        return mIsAdd;
    }

    public void upData(UserAnswer.LstTExamSubjectsBean answer) {
        arrayMap.put(answer.getSbjId(), answer);
    }

    public UserAnswer.LstTExamSubjectsBean getAnswer(int key) {
        if (arrayMap != null && arrayMap.size() > 0) {
            // Returns null for an id with no entry.
            return arrayMap.get(key);
        }
        return null;
    }

    public List<UserAnswer.LstTExamSubjectsBean> getAllData() {
        return sparseToList();
    }

    public List<UserAnswer.LstTExamSubjectsBean> getMockData() {
        List<UserAnswer.LstTExamSubjectsBean> answerList = new ArrayList<>();
        if (arrayMap != null && arrayMap.size() > 0) {
            for (Map.Entry<Integer, UserAnswer.LstTExamSubjectsBean> entry : arrayMap.entrySet()) {
                UserAnswer.LstTExamSubjectsBean value = entry.getValue();
                // For type 2 it counts reply items that occur as substrings of the right answer,
                // and any miss resets the count to 0. Right "A,C" with reply "A,C" gives 2, while
                // reply "A,B" gives 0. The count is written into the stored bean itself.
                if (value.getSbjType() == 2) {
                    String rightAnswer = value.getRightAnswer();
                    String replyAnswer = value.getReplyAnswer();
                    if (!TextUtils.isEmpty(replyAnswer)) {
                        String[] split = replyAnswer.split(",");
                        if (split != null && split.length > 0) {
                            int k = 0;
                            loop:
                            for (String s : split) {
                                if (rightAnswer.contains(s)) {
                                    k++;
                                } else {
                                    k = 0;
                                    break loop;
                                }
                            }

                            value.setRightCount(k);
                        }
                    }
                }
                // Entries of every type are returned, in map order.
                answerList.add(value);

            }
        }

        return answerList;
    }

    //将Map中的数据，放入到集合中
    private List<UserAnswer.LstTExamSubjectsBean> sparseToList() {
        // Returns a new list each call, so callers can change it without touching the map.
        List<UserAnswer.LstTExamSubjectsBean> answerList = new ArrayList<>();
        if (arrayMap != null && arrayMap.size() > 0) {
            for (Map.Entry<Integer, UserAnswer.LstTExamSubjectsBean> entry : arrayMap.entrySet()) {
                answerList.add(entry.getValue());
            }
        }
        return answerList;
    }

    public boolean addQuestionsAnswers(String paperId, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> questionsList) {

        // Clearing first stops entries and the unanswered marker from a previous paper surviving
        // the rebuild.
        arrayMap.clear();

        answerList.clear();

        mFnanum = "";

        if (questionsList != null && questionsList.size() > 0) {

            int defineNo = 0;

            for (int i = 0; i < questionsList.size(); i++) {

                mQuestion = questionsList.get(i);

                // Shown numbers are one-based, so a question with NO 0 appears as "1".
                defineNo = mQuestion.getNO() + 1;

                int sbjType = mQuestion.getSbjType();

                UserAnswer.LstTExamSubjectsBean answer = new UserAnswer.LstTExamSubjectsBean();

                switch (sbjType) {
                    // Single-choice and true/false entries are always flagged correct (1), and no
                    // reply is copied from the question.
                    case 5: //单选
                    case 10://判断

                        answer.setIsCorrect(1);
                        answer.setSbjId(mQuestion.getSbjId());
                        answer.setSbjType(sbjType);
                        answer.setScore(mQuestion.getScore());
                        answer.setRightAnswer(mQuestion.getRightAnswer());
                        answer.setDefineNO(defineNo + "");
                        answer.setTimeUse(mQuestion.getTimeUse());

                        break;

                    // For parent types only the first child is recorded, under the child's id and
                    // type. An empty child list adds a bare answer bean.
                    case 16: //父题
                    case 50:
                    case 51:
                        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects = mQuestion.getLstTExamSubjects();
                        if (lstTExamSubjects != null && lstTExamSubjects.size() > 0) {
                            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean sbj = lstTExamSubjects.get(0);
                            int sbjType1 = mQuestion.getSbjType();

                            // Type 50 is flagged correct with no reply copied, like single choice.
                            if (sbjType1 == 50) {
                                answer.setIsCorrect(1);
                                answer.setDefineNO(defineNo + "");
                                answer.setSbjId(sbj.getSbjId());
                                answer.setSbjType(sbj.getSbjType());
                                answer.setScore(sbj.getScore());
                                answer.setRightAnswer(sbj.getRightAnswer());
                                answer.setTimeUse(sbj.getTimeUse());
                            } else {
                                String str = defineNo + "";

                                answer.setDefineNO(str);
                                answer.setSbjId(sbj.getSbjId());
                                answer.setSbjType(sbj.getSbjType());
                                answer.setScore(sbj.getScore());
                                answer.setRightAnswer(sbj.getRightAnswer());
                                answer.setTimeUse(sbj.getTimeUse());

                                if (!TextUtils.isEmpty(sbj.getReplyAnswer())) {
                                    answer.setReplyAnswer(sbj.getReplyAnswer());
                                } else {
                                    answer.setReplyAnswer("");//未作答时 replyAnswer 置为空字符串
                                    if (TextUtils.isEmpty(mFnanum)) {
                                        mFnanum = str;
                                    }
                                }

                                // The flag is 1 only when the child's reply equals its right
                                // answer exactly, otherwise 2.
                                if (TextUtils.equals(sbj.getRightAnswer(), sbj.getReplyAnswer())) {
                                    answer.setIsCorrect(1);
                                } else {
                                    answer.setIsCorrect(2);
                                }

                            }

                        }
                        break;

                    // Any other type is compared on the question itself, with the same reply and
                    // unanswered-marker rules as the parent branch.
                    default:
                        answer.setSbjId(mQuestion.getSbjId());
                        answer.setSbjType(sbjType);
                        answer.setScore(mQuestion.getScore());
                        answer.setRightAnswer(mQuestion.getRightAnswer());
                        answer.setDefineNO(defineNo + "");
                        answer.setTimeUse(mQuestion.getTimeUse());
                        if (!TextUtils.isEmpty(mQuestion.getReplyAnswer())) {
                            answer.setReplyAnswer(mQuestion.getReplyAnswer());
                        } else {
                            answer.setReplyAnswer("");
                            if (TextUtils.isEmpty(mFnanum)) {
                                mFnanum = (mQuestion.getNO() + 1) + "";
                            }
                        }

                        if (TextUtils.equals(mQuestion.getRightAnswer(), mQuestion.getReplyAnswer())) {
                            answer.setIsCorrect(1);
                        } else {
                            answer.setIsCorrect(2);
                        }
                        break;
                }

                // Keyed by the sbjId set above, so a later question with the same id overwrites an
                // earlier one.
                add(answer);
            }
        }
        return true;
    }

    /**
     * Current time in whole seconds since the epoch, narrowed to int.
     */
    public int getTime() {
        long l = System.currentTimeMillis() / 1000;
        return (int) l;
    }
}
