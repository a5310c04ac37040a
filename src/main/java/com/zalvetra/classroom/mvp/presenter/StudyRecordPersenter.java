/*
 * Fetches a user's study records for a given log type and page index. The bean is forwarded to
 * showUserStudyRecord when its message code is "001" or "002". Any other code sends the message
 * content to onError.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.StudyRecordBean;
import com.zalvetra.classroom.mvp.model.StudyRecordModel;
import com.zalvetra.classroom.mvp.view.StudyRecordView;

public class StudyRecordPersenter extends BasePresenter<StudyRecordView>{

    private StudyRecordModel model;

    public StudyRecordPersenter(){
        model = new StudyRecordModel();
    }


    public void getUserStudyRecord(int userId, int logType, int pageIndex){
        view.showProgress("加载中...",false);
        addSubscribe(model.getUserStudyRecord(userId, logType, pageIndex).subscribe(new BaseObserver<StudyRecordBean>() {
            @Override
            public void onSuccess(StudyRecordBean studyRecordBean) {
                // Codes "001" and "002" both hand the whole bean to the view. The error path reads
                // getMsgContent rather than getErrMsg, which the other presenters use.
                if(studyRecordBean.getMsgCode().equals("001")||studyRecordBean.getMsgCode().equals("002")){
                    view.showUserStudyRecord(studyRecordBean);
                }else{
                    view.onError(studyRecordBean.getMsgContent());
                }
            }
        }));
    }

}
