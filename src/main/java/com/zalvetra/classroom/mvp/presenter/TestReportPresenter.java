/*
 * Requests test reports for TestReportView, either by a String parameter through getReport or by
 * an int through getMockReport. On code "001" only the InfoBean is passed to showReport, and
 * otherwise the bean's error message goes to showInfo. Both paths use the same bean type and view
 * callbacks, and only getReport logs through DebugUtil.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.TestReportBean;
import com.zalvetra.classroom.mvp.model.TestReportModel;
import com.zalvetra.classroom.mvp.view.TestReportView;
import com.zalvetra.classroom.utils.DebugUtil;

public class TestReportPresenter extends BasePresenter<TestReportView> {

    public static final String TAG = "TestReportPresenter";
    TestReportModel model;

    public TestReportPresenter() {
        model = new TestReportModel();
    }


    /**
     * 获取历年真题报告
     */
    public void getReport(String params) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getReport(params).subscribe(new BasePresenter<TestReportView>.BaseObserver<TestReportBean>() {
            @Override
            public void onSuccess(TestReportBean bean) {
                if (bean.getMsgCode().equals("001")) {

                    // This log call is for diagnostics only and does not affect which view method
                    // runs.
                    DebugUtil.d(TAG, "获取历年真题报告成功了");


                    TestReportBean.InfoBean infoData = bean.getInfo();
                    // The view receives only the info part, so the outer bean and its message code
                    // are not passed on.
                    view.showReport(infoData);
                } else {

                    DebugUtil.d(TAG, "获取历年真题报告失败了");


                    view.showInfo(bean.getErrMsg());
                }
            }

        }));
    }


    /**
     * 获取模拟试题报告
     */
    public void getMockReport(int params) {
        // Same flow as getReport without the logging; the only difference is the int parameter and
        // the model call it reaches.
        view.showProgress("加载中...", false);
        addSubscribe(model.getMockReport(params).subscribe(new BasePresenter<TestReportView>.BaseObserver<TestReportBean>() {
            @Override
            public void onSuccess(TestReportBean bean) {
                if (bean.getMsgCode().equals("001")) {
                    TestReportBean.InfoBean infoData = bean.getInfo();
                    view.showReport(infoData);
                } else {
                    view.showInfo(bean.getErrMsg());
                }
            }
        }));
    }


}
