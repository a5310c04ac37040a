/*
 * Holds a paper of questions as plain data: paging counters, an Info object with the paper's
 * identifiers, timing values and status codes, and an ordered list of question entries. Each
 * question entry can carry option texts, explanation blocks, image descriptors and a list of child
 * entries of a second, slimmer type. Every field is private and has one getter and one setter that
 * read or write it directly, with no checks, copies or derived values. All classes implement
 * Serializable, so Java serialization can write the whole tree as long as every object it reaches
 * is serializable. Several accessors are named differently from their fields, which matters to any
 * mapper that matches keys by name.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 正式考试答案页
 */
public class TiKuKaoShiBean extends BaseResult implements Serializable {

    /**
     * PageIndex, PageSize and PageCount are plain ints with no relation enforced between them; an
     * unfilled bean reports 0 for each, so a reader cannot tell a missing value from a real zero.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    /**
     * Typed as Object, so callers must cast what getExtData returns, and Java serialization of the
     * whole bean throws NotSerializableException if the value stored here is not itself
     * serializable.
     */
    private Object ExtData;
    /**
     * The field is named Info but its accessors are getListContainer and setListContainer, so a
     * mapper that reads fields sees the key Info while one that goes through JavaBeans accessors
     * sees listContainer; renaming either side changes which key is matched.
     */
    private ListContainerBean Info;

    /**
     * Paper-level record. CreateTime, StartTime and EndTime are Strings stored as given and never
     * parsed here, and no field is computed from another, so keeping TotalUseTime, SurplusTime and
     * Remainingtime consistent is up to whoever sets them. No serialVersionUID is declared in this
     * or any class of the file, so Java serialization derives one from each class's structure, and
     * adding or removing a field makes streams written before the change unreadable.
     */
    public static class ListContainerBean implements Serializable{

        /**
         * Held as an int, so a fractional rate loses its fraction when a caller casts it into this
         * field, for example 0.85 becomes 0.
         */
        private int ScoreStandard; // 得分率
        private int ESubjectId;    // 考试科目
        private String CreateTime; // 创建时间
        private String StartTime;  // 开始时间
        private String EndTime;    // 结束时间
        /**
         * AllowTest and OperateStatus are int codes that nothing here checks or interprets; an
         * unset one reads 0.
         */
        private int AllowTest;     // 允许考试
        /**
         * The only float among the timing values, so it can keep fractions; no code here ties it
         * to Remainingtime or SurplusTime.
         */
        private float Second;
        private int Remainingtime; // 剩余时间
        /**
         * A count stored as a String, so any arithmetic needs the caller to parse it, and a null
         * or non-numeric value reaches that parser unchanged.
         */
        private String DoneCount;
        private int TotalUseTime;  // 考试总时间
        private int SurplusTime;   // 考试剩余时间
        private int TimeLimit;
        private int PaperID;    // 试卷ID
        private String PaperName; // 试卷名字
        private int PaperStar;
        private int OperateStatus; // 考试状态
        /**
         * This paper-level RightAnswer and ReportID are separate from the per-question RightAnswer
         * in each list entry; nothing here keeps the two levels in step.
         */
        private String RightAnswer;
        private String ReportID;

        /**
         * Null until set. The getter returns this same list object and the setter stores the
         * caller's list, so edits made through either reference show in both places.
         */
        private List<LstTExamSubjectsBeanX> LstTExamSubjects;

        public int getScoreStandard() {
            return ScoreStandard;
        }

        public void setScoreStandard(int scoreStandard) {
            ScoreStandard = scoreStandard;
        }

        public int getESubjectId() {
            return ESubjectId;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is what makes the
         * assignment reach the field; without it the parameter would be assigned to itself and the
         * field would stay 0.
         */
        public void setESubjectId(int ESubjectId) {
            this.ESubjectId = ESubjectId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public int getAllowTest() {
            return AllowTest;
        }

        public void setAllowTest(int allowTest) {
            AllowTest = allowTest;
        }

        public float getSecond() {
            return Second;
        }

        public void setSecond(float second) {
            Second = second;
        }

        public int getRemainingtime() {
            return Remainingtime;
        }

        public void setRemainingtime(int remainingtime) {
            Remainingtime = remainingtime;
        }

        public String getDoneCount() {
            return DoneCount;
        }

        public void setDoneCount(String doneCount) {
            DoneCount = doneCount;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            RightAnswer = rightAnswer;
        }

        public String getReportID() {
            return ReportID;
        }

        public void setReportID(String reportID) {
            ReportID = reportID;
        }

        public int getTotalUseTime() {
            return TotalUseTime;
        }

        public void setTotalUseTime(int totalUseTime) {
            TotalUseTime = totalUseTime;
        }

        public int getSurplusTime() {
            return SurplusTime;
        }

        public void setSurplusTime(int surplusTime) {
            SurplusTime = surplusTime;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            TimeLimit = timeLimit;
        }

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int paperID) {
            PaperID = paperID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public int getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(int paperStar) {
            PaperStar = paperStar;
        }

        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int operateStatus) {
            OperateStatus = operateStatus;
        }

        public List<LstTExamSubjectsBeanX> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        /**
         * Stores the reference passed in, not a copy; passing null clears the question list.
         */
        public void setLstTExamSubjects(List<LstTExamSubjectsBeanX> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

        /**
         * One question entry of the paper. Its LstTExamSubjects holds child entries of the
         * separate type LstTExamSubjectsBean, which has no list of its own, so nesting stops at
         * two levels. Its image lists use LstImgBean while the child type uses LstImgBeanX, so
         * image objects cannot move between levels without copying Src, Width and Height into new
         * objects.
         */
        public static class LstTExamSubjectsBeanX implements Serializable{

            /**
             * NO, SbjId and SbjType are ints that read 0 when never set; nothing here checks that
             * NO values are unique or ordered within the list.
             */
            private int NO;
            private int SbjId;
            private int SbjType;
            private String SbjTypeName;
            /**
             * A float, so fractional scores fit, but summing many entries can pick up float
             * rounding error, for example adding 0.1 ten times gives a value slightly off 1.0.
             */
            private float Score;
            private String RightAnswer;
            /**
             * Starts as a non-null String, so a new entry can be compared or measured without a
             * null check; setReplyAnswer still accepts null, and after that the guarantee is gone.
             */
            private String ReplyAnswer = "";
            private String SbjContent;
            /**
             * Option texts in list order; null until set, and the getter returns the stored list
             * itself.
             */
            private List<String> LstSubjectOptions;
            private String Explain;
            /**
             * Reached through getTimeUse and setTimeUse, so the JavaBeans property is timeUse
             * while the field is UseTime; field-based and accessor-based mappers use different
             * keys for it.
             */
            private int UseTime;
            /**
             * Held as a String, so it is shown or parsed as given and no range is enforced.
             */
            private String CorrectRate;
            private String ExplainPoint;
            /**
             * IsCollect, SpecialID and SpecialName are Strings whose values nothing here
             * interprets.
             */
            private String IsCollect;
            private String SpecialID;
            private String SpecialName;
            private List<LstTExamSubjectsBean> LstTExamSubjects;
            /**
             * FullImg and LstImgExplain share the LstImgBean type but are separate lists, each
             * null until set.
             */
            private List<LstImgBean> FullImg;
            /**
             * Typed with the LstExplainBean declared inside this class, not the like-named class
             * nested in LstTExamSubjectsBean.
             */
            private List<LstExplainBean> LstExplain;
            private List<LstImgBean> LstImgExplain;

            public List<LstExplainBean> getLstExplain() {
                return LstExplain;
            }

            public String getExplainPoint() {
                return ExplainPoint;
            }

            public float getScore() {
                return Score;
            }

            public int getTimeUse() {
                return UseTime;
            }

            public void setTimeUse(int timeUse) {
                this.UseTime = timeUse;
            }

            public String getCorrectRate() {
                return CorrectRate;
            }

            public void setCorrectRate(String correctRate) {
                CorrectRate = correctRate;
            }

            public void setScore(float score) {
                Score = score;
            }

            public void setExplainPoint(String explainPoint) {
                ExplainPoint = explainPoint;
            }

            public void setLstExplain(List<LstExplainBean> lstExplain) {
                LstExplain = lstExplain;
            }

            public List<LstImgBean> getLstImgExplain() {
                return LstImgExplain;
            }

            public void setLstImgExplain(List<LstImgBean> lstImgExplain) {
                LstImgExplain = lstImgExplain;
            }

            public String getIsCollect() {
                return IsCollect;
            }

            public void setIsCollect(String isCollect) {
                IsCollect = isCollect;
            }

            public String getSpecialID() {
                return SpecialID;
            }

            public void setSpecialID(String specialID) {
                SpecialID = specialID;
            }

            public String getSpecialName() {
                return SpecialName;
            }

            public void setSpecialName(String specialName) {
                SpecialName = specialName;
            }

            public List<LstImgBean> getFullImg() {
                return FullImg;
            }

            public void setFullImg(List<LstImgBean> fullImg) {
                FullImg = fullImg;
            }


            public int getNO() {
                return NO;
            }

            public void setNO(int NO) {
                this.NO = NO;
            }

            public int getSbjId() {
                return SbjId;
            }

            public void setSbjId(int SbjId) {
                this.SbjId = SbjId;
            }

            public int getSbjType() {
                return SbjType;
            }

            public void setSbjType(int SbjType) {
                this.SbjType = SbjType;
            }

            public String getSbjTypeName() {
                return SbjTypeName;
            }

            public void setSbjTypeName(String SbjTypeName) {
                this.SbjTypeName = SbjTypeName;
            }

            public String getSbjContent() {
                return SbjContent;
            }

            public void setSbjContent(String SbjContent) {
                this.SbjContent = SbjContent;
            }

            public String getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(String RightAnswer) {
                this.RightAnswer = RightAnswer;
            }

            public String getReplyAnswer() {
                return ReplyAnswer;
            }

            /**
             * Accepts null, which replaces the non-null starting value.
             */
            public void setReplyAnswer(String ReplyAnswer) {
                this.ReplyAnswer = ReplyAnswer;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public List<String> getLstSubjectOptions() {
                return LstSubjectOptions;
            }

            public void setLstSubjectOptions(List<String> LstSubjectOptions) {
                this.LstSubjectOptions = LstSubjectOptions;
            }

            /**
             * Null for an entry that never had a child list set, so callers iterating it must
             * check for null first.
             */
            public List<LstTExamSubjectsBean> getLstTExamSubjects() {
                return LstTExamSubjects;
            }

            public void setLstTExamSubjects(List<LstTExamSubjectsBean> LstTExamSubjects) {
                this.LstTExamSubjects = LstTExamSubjects;
            }

            /**
             * A titled explanation block with optional images. Its ExplainImgBean has the same
             * three fields as LstImgBean and LstImgBeanX, yet each is a distinct class, so a list
             * of one cannot be assigned to a field typed with another.
             */
            public static class LstExplainBean implements Serializable{

                private String ExplainTitle;
                private String ExplainContent;
                /**
                 * Null until set, so readers must handle a missing list as well as an empty one.
                 */
                private List<ExplainImgBean> FullExplainImg;

                public String getExplainTitle() {
                    return ExplainTitle;
                }

                public void setExplainTitle(String explainTitle) {
                    ExplainTitle = explainTitle;
                }

                public String getExplainContent() {
                    return ExplainContent;
                }

                public void setExplainContent(String explainContent) {
                    ExplainContent = explainContent;
                }

                public List<ExplainImgBean> getFullExplainImg() {
                    return FullExplainImg;
                }

                public void setFullExplainImg(List<ExplainImgBean> FullExplainImg) {
                    this.FullExplainImg = FullExplainImg;
                }

                /**
                 * Src is a String stored as given and never checked. Width and Height read 0 when
                 * unset, so a reader computing Height / Width with ints throws ArithmeticException
                 * for a zero Width, and with floats gets Infinity.
                 */
                public static class ExplainImgBean implements Serializable{

                    private String Src;
                    private int Width;
                    private int Height;

                    public String getSrc() {
                        return Src;
                    }

                    public void setSrc(String Src) {
                        this.Src = Src;
                    }

                    public int getWidth() {
                        return Width;
                    }

                    public void setWidth(int Width) {
                        this.Width = Width;
                    }

                    public int getHeight() {
                        return Height;
                    }

                    public void setHeight(int Height) {
                        this.Height = Height;
                    }
                }
            }

            /**
             * Child entry held in a question's LstTExamSubjects list. It repeats most of the
             * parent's question fields but lacks SbjTypeName, IsCollect, SpecialID, SpecialName
             * and any child list, and its ReplyAnswer has no initializer, so it starts null here
             * while the parent's starts non-null.
             */
            public static class LstTExamSubjectsBean implements Serializable{

                private int NO;
                private int SbjId;
                private int SbjType;
                private float Score;
                private String RightAnswer;
                private String ReplyAnswer;
                private String SbjContent;
                private List<String> LstSubjectOptions;
                private String Explain;
                /**
                 * As in the parent type, exposed through getTimeUse and setTimeUse rather than
                 * accessors named after the field.
                 */
                private int UseTime;
                private String CorrectRate;
                private String ExplainPoint;
                /**
                 * Typed with LstImgBeanX, the class nested in this type, not the parent's
                 * LstImgBean.
                 */
                private List<LstImgBeanX> FullImg;
                /**
                 * The simple name LstExplainBean here resolves to the class declared inside this
                 * type, which hides the parent's class of the same name; the two are distinct
                 * types, so an explanation list cannot be handed from a parent entry to a child
                 * entry without building new objects.
                 */
                private List<LstExplainBean> LstExplain;
                private List<LstImgBeanX> LstImgExplain;

                public int getTimeUse() {
                    return UseTime;
                }

                public void setTimeUse(int timeUse) {
                    this.UseTime = timeUse;
                }

                public String getCorrectRate() {
                    return CorrectRate;
                }

                public void setCorrectRate(String correctRate) {
                    CorrectRate = correctRate;
                }

                public float getScore() {
                    return Score;
                }

                public void setScore(float score) {
                    Score = score;
                }

                public List<LstExplainBean> getLstExplain() {
                    return LstExplain;
                }

                public String getExplainPoint() {
                    return ExplainPoint;
                }

                public void setExplainPoint(String explainPoint) {
                    ExplainPoint = explainPoint;
                }

                public void setLstExplain(List<LstExplainBean> lstExplain) {
                    LstExplain = lstExplain;
                }

                public List<LstImgBeanX> getLstImgExplain() {
                    return LstImgExplain;
                }

                public void setLstImgExplain(List<LstImgBeanX> lstImgExplain) {
                    LstImgExplain = lstImgExplain;
                }


                public List<LstImgBeanX> getFullImg() {
                    return FullImg;
                }

                public void setFullImg(List<LstImgBeanX> fullImg) {
                    FullImg = fullImg;
                }


                public int getNO() {
                    return NO;
                }

                public void setNO(int NO) {
                    this.NO = NO;
                }

                public int getSbjId() {
                    return SbjId;
                }

                public void setSbjId(int SbjId) {
                    this.SbjId = SbjId;
                }

                public int getSbjType() {
                    return SbjType;
                }

                public void setSbjType(int SbjType) {
                    this.SbjType = SbjType;
                }

                public String getSbjContent() {
                    return SbjContent;
                }

                public void setSbjContent(String SbjContent) {
                    this.SbjContent = SbjContent;
                }

                public String getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(String RightAnswer) {
                    this.RightAnswer = RightAnswer;
                }

                public String getReplyAnswer() {
                    return ReplyAnswer;
                }

                public void setReplyAnswer(String ReplyAnswer) {
                    this.ReplyAnswer = ReplyAnswer;
                }

                public String getExplain() {
                    return Explain;
                }

                public void setExplain(String Explain) {
                    this.Explain = Explain;
                }

                public List<String> getLstSubjectOptions() {
                    return LstSubjectOptions;
                }

                public void setLstSubjectOptions(List<String> LstSubjectOptions) {
                    this.LstSubjectOptions = LstSubjectOptions;
                }


                /**
                 * Same fields as the parent-level LstExplainBean, but a change to one class is not
                 * carried into the other, so both must be edited to keep them alike.
                 */
                public static class LstExplainBean implements Serializable{

                    private String ExplainTitle;
                    private String ExplainContent;
                    private List<ExplainImgBean> FullExplainImg;

                    public String getExplainTitle() {
                        return ExplainTitle;
                    }

                    public void setExplainTitle(String explainTitle) {
                        ExplainTitle = explainTitle;
                    }

                    public String getExplainContent() {
                        return ExplainContent;
                    }

                    public void setExplainContent(String explainContent) {
                        ExplainContent = explainContent;
                    }

                    public List<ExplainImgBean> getFullExplainImg() {
                        return FullExplainImg;
                    }

                    public void setFullExplainImg(List<ExplainImgBean> FullExplainImg) {
                        this.FullExplainImg = FullExplainImg;
                    }

                    public static class ExplainImgBean implements Serializable{

                        private String Src;
                        private int Width;
                        private int Height;

                        public String getSrc() {
                            return Src;
                        }

                        public void setSrc(String Src) {
                            this.Src = Src;
                        }

                        public int getWidth() {
                            return Width;
                        }

                        public void setWidth(int Width) {
                            this.Width = Width;
                        }

                        public int getHeight() {
                            return Height;
                        }

                        public void setHeight(int Height) {
                            this.Height = Height;
                        }
                    }
                }

                /**
                 * Image descriptor for child entries; identical in fields to LstImgBean but a
                 * separate class.
                 */
                public static class LstImgBeanX implements Serializable{

                    private String Src;
                    private int Width;
                    private int Height;

                    public String getSrc() {
                        return Src;
                    }

                    public void setSrc(String Src) {
                        this.Src = Src;
                    }

                    public int getWidth() {
                        return Width;
                    }

                    public void setWidth(int Width) {
                        this.Width = Width;
                    }

                    public int getHeight() {
                        return Height;
                    }

                    public void setHeight(int Height) {
                        this.Height = Height;
                    }
                }
            }

            /**
             * Image descriptor for the FullImg and LstImgExplain lists of top-level question
             * entries.
             */
            public static class LstImgBean implements Serializable{

                private String Src;
                private int Width;
                private int Height;

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String Src) {
                    this.Src = Src;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }
            }
        }
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public Object getExtData() {
        return ExtData;
    }

    public void setExtData(Object ExtData) {
        this.ExtData = ExtData;
    }

    /**
     * Returns the object stored in the Info field, or null if nothing has been stored there.
     */
    public ListContainerBean getListContainer() {
        return Info;
    }

    public void setListContainer(ListContainerBean listContainer) {
        this.Info = listContainer;
    }
}
