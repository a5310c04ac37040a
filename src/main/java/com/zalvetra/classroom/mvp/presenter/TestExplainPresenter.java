/*
 * Loads question explanations and the collection list into TestExplainView, and can add a question
 * to the collection. Both loaders end in showCollect with the info's list of exam subjects.
 * getSubjectsExplain checks for a missing info or an empty list first, while getShouCang passes
 * the list on as returned. Every request shows a progress message before subscribing and registers
 * its subscription with addSubscribe.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.TiKuJiXiBean;
import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;
import com.zalvetra.classroom.mvp.model.TestExplainModel;
import com.zalvetra.classroom.mvp.view.TestExplainView;

import java.util.List;

public class TestExplainPresenter extends BasePresenter<TestExplainView>{
    private TestExplainModel model;

    public TestExplainPresenter() {
        model = new TestExplainModel();
    }


    //获得题目解析信息
    public void getSubjectsExplain(String subjectIds, int type, int examType) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getSubjectsExplain(subjectIds, type, examType).subscribe(new BasePresenter<TestExplainView>.BaseObserver<TiKuJiXiBean>() {
            @Override
            public void onSuccess(TiKuJiXiBean bean) {
                if (bean.getMsgCode().equals("001")) {
                    // A null info under code "001" is reported as "002", the same code used for an
                    // empty list. As a result, showWrongEmpty receives both cases identically.
                    if (bean.getInfo() == null) {
                        view.showWrongEmpty("002");
                    } else {
                        List<TiKuJiXiBeanOld.ListContainerBean> containerList = bean.getInfo().getLstTExamSubjects();

                        // Example: an info whose list has 0 entries takes this branch and never
                        // reaches showCollect.
                        if (containerList == null || containerList.size() == 0) {
                            view.showWrongEmpty("002");
                        } else {
                            view.showCollect(containerList);
                        }
                    }
                } else {
                    // Any code other than "001" goes to showWrongEmpty exactly as received, rather
                    // than to onError.
                    view.showWrongEmpty(bean.getMsgCode());
                }
            }

        }));
    }

    //获取收藏列表
    public void getShouCang(int parms) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getShouCang(parms).subscribe(new BasePresenter<TestExplainView>.BaseObserver<TiKuJiXiBean>() {
            @Override
            public void onSuccess(TiKuJiXiBean bean) {
                if (bean.getMsgCode().equals("001")) {
                    List<TiKuJiXiBeanOld.ListContainerBean> containerList = bean.getInfo().getLstTExamSubjects();
                    view.showCollect(containerList);
                } else {
                    view.onError(bean.getErrMsg());
                }
            }
        }));
    }

    //添加收藏
    public void addCollect(int subjectId, int type) {
        view.showProgress("加载中...", false);
        addSubscribe(model.addCollect(subjectId, type).subscribe(new BasePresenter<TestExplainView>.BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (bean.getMsgCode().equals("001")) {
                    view.showAddCollect();
                } else {
                    // The failure text is a fixed string, and the server's error text in the
                    // result is not shown.
                    view.onError("添加收藏失败");
                }
            }
        }));
    }

}
