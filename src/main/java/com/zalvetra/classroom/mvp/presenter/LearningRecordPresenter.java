/*
 * Loads the learning history through LearningRecordModel. One method fetches a page of records and
 * the other fetches a single record picked by three ids. Each shows the same progress text and
 * forwards its bean to the matching view method.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LearningRecordBean;
import com.zalvetra.classroom.mvp.model.LearningRecordModel;
import com.zalvetra.classroom.mvp.view.LearningRecordView;

public class LearningRecordPresenter extends BasePresenter<LearningRecordView> {
    private LearningRecordModel model = new LearningRecordModel();

    /**
     * The arguments go to the model as pageSize then pageNo, unchecked.
     */
    public void getLearningRecord(int pageSize, int pageNo) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLearningRecord(pageSize, pageNo).subscribe(new BaseObserver<LearningRecordBean>() {
            @Override
            public void onSuccess(LearningRecordBean learningRecordBean) {
                view.showLearningRecord(learningRecordBean);
            }
        }));
    }

    /**
     * courseId, recordId and consumId go to the model in this order. The same request exists in
     * LiveClassDetailPresenter.getLearnRecord.
     */
    public void getLearnRecord(int courseId, int recordId, int consumId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLearnRecord(courseId, recordId, consumId).subscribe(new BaseObserver<LearnRecordSigle>() {
            @Override
            public void onSuccess(LearnRecordSigle learnRecordSigle) {
                view.showLearnRecord(learnRecordSigle);
            }
        }));
    }
}
