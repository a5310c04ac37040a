/*
 * Runs two startup requests together, the config and the directory list, and routes each result to
 * its own view method. Both requests share one observer, so the view gets a single onCompleted
 * call when the merged stream ends. No progress text is shown for this work.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.mvp.model.LauncherModel;
import com.zalvetra.classroom.mvp.view.LauncherView;

import rx.Observable;

public class LauncherPresenter extends BasePresenter<LauncherView> {

    LauncherModel model = new LauncherModel();


    public void getConfig() {
        // mergeDelayError subscribes to both model streams at once and emits their items as they
        // arrive, in either order. An error from one source is held back until the other has
        // finished, so a failing config request does not stop the directory list from being shown.
        addSubscribe(
                Observable
                        .mergeDelayError(model.getConfig(),model.getDirectoryList())
                        .subscribe(new BaseObserver<Object>(){
                            @Override
                            public void onSuccess(Object object) {
                                // The merged stream is typed as Object, so each item is dispatched
                                // by its runtime class. An item that is neither a TgConfigBean nor
                                // a DirectoryResult is ignored.
                                if(object instanceof TgConfigBean){
                                    view.showConfig((TgConfigBean) object);
                                }else if(object instanceof DirectoryResult){
                                    view.showDirectoryList((DirectoryResult) object);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                view.onCompleted();
                            }

                            // This also calls view.onCompleted, so the view gets the same end
                            // signal whether the stream completes or ends in onFailed.
                            @Override
                            public void onFailed(String errMsg) {
                                super.onFailed(errMsg);
                                view.onCompleted();
                            }
                        })
        );
    }
}
