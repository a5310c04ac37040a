/*
 * Runs question-bank practice and mock exams for TiKuKaoShiView: fetching paged question lists,
 * submitting answers and adding questions to the collection. The two loaders, getTiKuKaoShiData
 * and getMockData, differ only in the model call. Both map code "001" with a container to
 * showList, a null container or code "002" to showBlankView, and anything else to
 * showErrorMessage. The two submit methods pass their result bean to the view on "001" and the
 * error text otherwise. Every method shows a progress message, subscribes and registers the
 * subscription with addSubscribe.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.mvp.model.TiKuKaoShiModel;
import com.zalvetra.classroom.mvp.view.TiKuKaoShiView;

import java.util.List;

public class TiKuKaoShiPresenter extends BasePresenter<TiKuKaoShiView> {

    private static final String TAG = "TGTiKuKaoShiPresenter";
    private TiKuKaoShiModel model;

    public TiKuKaoShiPresenter() {
        model = new TiKuKaoShiModel();
    }

    // 获取题库考试数据
    public void getTiKuKaoShiData(int subId, int pageNo, int pageSize, int paperType) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getTiKuKaoShiData(subId, pageNo, pageSize, paperType).subscribe(new BaseObserver<TiKuKaoShiBean>() {

            @Override
            public void onSuccess(TiKuKaoShiBean bean) {
                if (bean.getMsgCode().equals("001")) {
                    TiKuKaoShiBean.ListContainerBean listContainer = bean.getListContainer();
                    // Even under code "001", a missing container leads to the blank view. The
                    // blank state therefore covers both an absent container and code "002".
                    if (listContainer == null) {
                        view.showBlankView();
                    } else {

                        view.showList(listContainer);
                    }
                } else if (bean.getMsgCode().equals("002")) {
                    view.showBlankView();
                } else {
                    view.showErrorMessage(bean.getErrMsg());
                }
            }
        }));
    }

    // 提交习题测试
    public void tikuSubmit(TiKuTiJiao params) {
        // The submit methods use a different progress text from the loading methods.
        view.showProgress("保存中...", false);
        addSubscribe(model.tikuSubmit(params).subscribe(new BaseObserver<TiKuTiJiaoResult>() {
            @Override
            public void onSuccess(TiKuTiJiaoResult bean) {
                if (bean.getMsgCode().equals("001")) {
                    // The whole TiKuTiJiaoResult goes to showRecordInfo, so the view reads
                    // whatever record details it needs from it.
                    view.showRecordInfo(bean);
                } else {
                    view.showErrorMessage(bean.getErrMsg());
                }
            }
        }));
    }

    //添加收藏
    public void addCollect(int subjectId, int type) {
        view.showProgress("加载中...", false);
        addSubscribe(model.addCollect(subjectId, type).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (bean.getMsgCode().equals("001")) {
                    view.showAddCollect();
                } else {
                    // A fixed failure string is shown, and the result's own error text is ignored.
                    view.onError("添加收藏失败");
                }
            }
        }));
    }

    // 模拟考试
    public void getMockData(int subId, int pageNo, int pageSize, int paperType) {
        view.showProgress("加载中...", false);
        // The branching is the same as getTiKuKaoShiData, so keep the two in step when changing
        // how codes map to view calls.
        addSubscribe(model.getMockData(subId, pageNo, pageSize, paperType).subscribe(new BaseObserver<TiKuKaoShiBean>() {

            @Override
            public void onSuccess(TiKuKaoShiBean bean) {
                if (bean.getMsgCode().equals("001")) {
                    TiKuKaoShiBean.ListContainerBean listContainer = bean.getListContainer();
                    if (listContainer == null) {
                        view.showBlankView();
                    } else {

                        view.showList(listContainer);
                    }
                } else if (bean.getMsgCode().equals("002")) {
                    view.showBlankView();
                } else {
                    view.showErrorMessage(bean.getErrMsg());
                }
            }
        }));
    }

    // 模拟考试提交
    public void submitMock(int ptId, String beginTime, String submitTime, int costTime, int correctRate, int isEnd, List<UserAnswer.LstTExamSubjectsBean> lstTExamSubjects) {
        // No range check is made here on costTime, correctRate or isEnd; they reach the model
        // exactly as given, along with the answer list.
        view.showProgress("保存中...", false);
        addSubscribe(model.submitMock(ptId, beginTime, submitTime, costTime, correctRate, isEnd, lstTExamSubjects).subscribe(new BaseObserver<MockSubmitResult>() {
            @Override
            public void onSuccess(MockSubmitResult bean) {
                if (bean.getMsgCode().equals("001")) {
                    // On "001" the full MockSubmitResult goes to showSubmitResult; other codes
                    // show its error message.
                    view.showSubmitResult(bean);
                } else {
                    view.showErrorMessage(bean.getErrMsg());
                }
            }
        }));
    }
}
