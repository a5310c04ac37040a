/*
 * Requests one page of notes, showing progress first and passing the NotesBean straight to
 * showNotes.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.NotesBean;
import com.zalvetra.classroom.mvp.model.ExportNotesModel;
import com.zalvetra.classroom.mvp.view.ExportNotesView;

public class ExportNotesPresenter extends BasePresenter<ExportNotesView> {
    private ExportNotesModel model = new ExportNotesModel();

    /**
     * Paging values are forwarded as received. Each call starts a new subscription registered
     * through addSubscribe.
     */
    public void getNotes(int pageIndex, int pageSize){
        view.showProgress("加载中...",false);
        addSubscribe(model.getNotes(pageIndex, pageSize)
        .subscribe(new BaseObserver<NotesBean>() {
            @Override
            public void onSuccess(NotesBean data) {
                view.showNotes(data);
            }
        }));
    }
}
