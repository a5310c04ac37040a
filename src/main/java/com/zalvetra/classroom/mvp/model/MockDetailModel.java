/*
 * Wraps three calls to the service returned by initRetrofitTK: fetching a mock's details, entering
 * it, and submitting answers. Each result stream goes through RxSchedulers.switchThread, with the
 * type pinned explicitly where one is given. The class has no fields, so it keeps nothing between
 * calls.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.MockApply;
import com.zalvetra.classroom.bean.MockDetailResult;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class MockDetailModel {

    public Observable<MockDetailResult> getMockDetail (int mockId,int userId) {
        return HttpManager.getInstance ().initRetrofitTK ().getMockDetail (mockId,userId)
                .compose (RxSchedulers.<MockDetailResult>switchThread ());
    }

    public Observable<BaseResult> postEntry (int signupId,int mockId,int userId) {
        // The mock and user ids are packed into a MockApply body, while signupId travels as a
        // separate argument.
        return HttpManager.getInstance ().initRetrofitTK ().postEntry (signupId,new MockApply (mockId,userId))
                .compose (RxSchedulers.switchThread ());
    }

    public Observable<MockSubmitResult> submitMock (MockSubmitBean mockSubmitBean) {
        return HttpManager.getInstance ().initRetrofitTK ().submitMockOut (mockSubmitBean)
                .compose (RxSchedulers.<MockSubmitResult>switchThread ());
    }

}
