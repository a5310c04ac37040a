/*
 * Serves TikuSecondView with three independent requests: the purchased directory for a course, a
 * special item's questions by paper id and sort, and all exam corrections by paper id and type.
 * Each method shows a progress message, subscribes and registers the subscription with
 * addSubscribe. Each then passes the result bean to its matching view method without checking a
 * message code.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.ExamCorrect;
import com.zalvetra.classroom.bean.ExamPageSubject;
import com.zalvetra.classroom.mvp.model.TikuSecondModel;
import com.zalvetra.classroom.mvp.view.TikuSecondView;

public class TikuSecondPresenter extends BasePresenter<TikuSecondView> {

    public static final String TAG = "MainPresenter";

    private TikuSecondModel model ;

    public TikuSecondPresenter(){
        model = new TikuSecondModel();
    }


    /**
     * Same request and callback as TikuPresenter's getPurchasedDirectory, but run against this
     * presenter's own model.
     */
    public void getPurchasedDirectory(int couserId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getPurchasedDirectory(couserId).subscribe(new BaseObserver<DirectoryResult>() {
            @Override
            public void onSuccess(DirectoryResult bean) {
                view.showPurchasedDirectory(bean);
            }

        }));
    }

    /**
     * sort is forwarded unchanged, and this presenter does not reorder the returned questions.
     */
    public void getSpecialItemData(int paperId, int sort) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getSpecialItemData(paperId, sort).subscribe(new BaseObserver<ExamPageSubject>() {
            @Override
            public void onSuccess(ExamPageSubject examPageSubject) {
                view.showSpecialItemData(examPageSubject);
            }
        }));
    }


    /**
     * paperId and type go straight to the model, and the whole ExamCorrect result is handed to
     * showAllExamCorrect.
     */
    public void getAllExamCorrect(int paperId, int type) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getAllExamCorrect(paperId, type).subscribe(new BaseObserver<ExamCorrect>() {
            @Override
            public void onSuccess(ExamCorrect examCorrect) {
                view.showAllExamCorrect(examCorrect);
            }
        }));
    }
}
