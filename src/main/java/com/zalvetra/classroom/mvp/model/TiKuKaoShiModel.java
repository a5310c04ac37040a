/*
 * Builds the question-bank Observables for practice and mock exams. Practice questions, submission
 * and collecting go through initRetrofitNew(), while mock questions and mock submission go through
 * initRetrofitTK(). Each method forwards its arguments, adds the user ID from TGConfig where the
 * call needs it, and composes the result with RxSchedulers.switchThread(). submitMock is the one
 * method that assembles a request body itself.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.AddSubjectsRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.List;

import rx.Observable;

public class TiKuKaoShiModel {

    public Observable<TiKuKaoShiBean> getTiKuKaoShiData(int subjectId, int courseId, int pageNumber, int practiceMode) {
        return HttpManager.getInstance().initRetrofitNew()
                .getTiKuKaoShiData(subjectId, courseId, pageNumber, practiceMode)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }

    public Observable<TiKuTiJiaoResult> tikuSubmit(TiKuTiJiao tiKuTiJiao) {
        return HttpManager.getInstance().initRetrofitNew()
                .tikuSubmit(tiKuTiJiao)
                .compose(RxSchedulers.<TiKuTiJiaoResult>switchThread());
    }

    /**
     * The user ID is read from TGConfig at call time rather than passed in, and the request's
     * third field is always 0. subjectCollectionType is passed through unchanged.
     */
    public Observable<BaseResult> addCollect(int subjectId, int subjectCollectionType) {
        return HttpManager.getInstance().initRetrofitNew()
                .addCollection(new AddSubjectsRequest(subjectId, TGConfig.getUserID(), 0, subjectCollectionType))
                .compose(RxSchedulers.<BaseResult>switchThread());
    }

    /**
     * Mock questions are paged by pageIndex and pageSize exactly as given, and no bounds are
     * checked here.
     */
    public Observable<TiKuKaoShiBean> getMockData(int paperId, int chapterId, int pageIndex, int pageSize) {

        return HttpManager.getInstance().initRetrofitTK()
                .getMockSubjects(paperId, chapterId, pageIndex, pageSize)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }

    /**
     * Copies each argument into a MockSubmitBean. tExamCode and userId go to the constructor with
     * a fixed third value of 0, and the rest go through setters. The answer list is handed to its
     * setter as it is, with no null or empty check here.
     */
    public Observable<MockSubmitResult> submitMock(int userId, String userName, String avatar, int tExamCode, int totalUseTime, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> lstTExamSubjects) {
        MockSubmitBean submitBean = new MockSubmitBean(tExamCode, userId, 0);
        submitBean.setAvatar(avatar);
        submitBean.setUserName(userName);
        submitBean.setTotalUseTime(totalUseTime);
        submitBean.setSaveStatus(saveStatus);
        submitBean.setLstTExamSubjects(lstTExamSubjects);
        return HttpManager.getInstance().initRetrofitTK()
                .submitMockIn(submitBean)
                .compose(RxSchedulers.<MockSubmitResult>switchThread());
    }
}
