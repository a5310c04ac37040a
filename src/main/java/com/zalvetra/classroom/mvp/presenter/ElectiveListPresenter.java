/*
 * Fetches one page of electives for a subject. It shows progress first, then hands the model's
 * result unchanged to showElectiveListData.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.mvp.model.ElectiveListModel;
import com.zalvetra.classroom.mvp.view.ElectiveListView;

public class ElectiveListPresenter extends BasePresenter<ElectiveListView>{
    ElectiveListModel model = new ElectiveListModel();

    /**
     * subjectId, pageIndex and pageSize pass through as given, and no range checks happen here.
     */
    public void getElectiveListData(int subjectId, int pageIndex, int pageSize){
        view.showProgress("加载中...",false);
        addSubscribe(model.getElectiveListData(subjectId, pageIndex, pageSize)
        .subscribe(new BaseObserver<ElectiveListResult>() {
            @Override
            public void onSuccess(ElectiveListResult data) {
                view.showElectiveListData(data);
            }
        }));

    }
}
