/*
 * Loads error-prone question data for a list of paper ids, and a common exam directory for an id.
 * Each method shows progress before its request and passes the result unchanged to the view.
 */
package com.zalvetra.classroom.mvp.presenter;

import android.text.TextUtils;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.bean.TiKuKaoShiBeanOld;
import com.zalvetra.classroom.mvp.model.ErrorProneModel;
import com.zalvetra.classroom.mvp.view.ErrorProneView;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.List;

public class ErrorPronePresenter extends BasePresenter<ErrorProneView> {
    private ErrorProneModel model = new ErrorProneModel();

    public void getErrorProneDate(List<Integer> paperid){
        // The user's table id is read from TGConfig as text and turned into an int here, rather
        // than being taken as a parameter.
        String tableId = TGConfig.getUserTableId();
        int id=0;
        // A null or empty table id leaves id at 0, and the request is still sent. For example,
        // "12" becomes 12, while "" sends 0.
        if (tableId !=null && !TextUtils.isEmpty(tableId)) {
            id=Integer.parseInt(tableId);
        }
        view.showProgress("加载中...",false);
        // The paperid list is passed to the model as received.
        addSubscribe(model.getErrorProneDate(id, paperid)
        .subscribe(new BaseObserver<TiKuKaoShiBeanOld>() {
            @Override
            public void onSuccess(TiKuKaoShiBeanOld data) {
                view.showdata(data);
            }
        }));
    }

    public void getCommonExamDirectory(int id, int isValid) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getCommonExamDirectory(id, isValid)
                .subscribe(new BaseObserver<CommonExamDirectory>() {
                    @Override
                    public void onSuccess(CommonExamDirectory data) {
                        view.showCommonExamDirectory(data);
                    }
                }));
    }
}
