/*
 * Handles the wrong-question exercise screen: loading the user's wrong questions page by page,
 * adding a question to the collection and submitting practice answers. Each method shows a
 * progress message, subscribes to the model and registers the subscription with addSubscribe.
 * Results are routed to view methods by message code, and failures go to onError. Only the loader
 * logs its outcome, through DebugUtil under TAG.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;
import com.zalvetra.classroom.mvp.model.TiWrongExerciseModel;
import com.zalvetra.classroom.mvp.view.TiWrongExerciseView;
import com.zalvetra.classroom.utils.DebugUtil;

public class TiWrongExerxisePresenter extends BasePresenter<TiWrongExerciseView> {
    /**
     * Used only by the DebugUtil calls in getWrongExerciseData.
     */
    private static final String TAG = "TiWrongExerxisePresenter";
    private TiWrongExerciseModel model;

    public TiWrongExerxisePresenter() {
        model = new TiWrongExerciseModel();
    }


    /**
     * 获取我的错题的题目列表
     */
    public void getWrongExerciseData(int pageNo, int pageSize) {
        // pageNo and pageSize go to getWrongProblem unchanged, so the caller keeps track of which
        // page comes next.
        view.showProgress("加载中...", false);
        addSubscribe(model.getWrongProblem(pageNo, pageSize).subscribe(new BaseObserver<TiKuKaoShiBean>() {
            @Override
            public void onSuccess(TiKuKaoShiBean bean) {
                // On "001" the container goes to showWrongExerciseData without a null check. "002"
                // shows the blank view, and other codes report the error message.
                if (bean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG,"获取我的错题的题题目成功");
                    TiKuKaoShiBean.ListContainerBean listContainer = bean.getListContainer();
                    view.showWrongExerciseData(listContainer);
                } else if (bean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG,"获取我的错题的题题目为空");
                    view.showBlankView();
                } else {
                    DebugUtil.d(TAG,"获取我的错题的题题目失败");
                    view.onError(bean.getErrMsg());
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
                    // The failure text is fixed, and the server's error message in the result is
                    // not shown.
                    view.onError("添加收藏失败");
                }
            }
        }));
    }

    // 提交习题测试
    public void tikuSubmit(TiKuTiJiao params) {
        // Unlike the submit in TiKuKaoShiPresenter, success here calls showCommitSuccess with no
        // data. The result bean is dropped after the code check.
        view.showProgress("保存中...", false);
        addSubscribe(model.tikuSubmit(params).subscribe(new BaseObserver<TiKuTiJiaoResult>() {
            @Override
            public void onSuccess(TiKuTiJiaoResult bean) {
                if (bean.getMsgCode().equals("001")) {
                    view.showCommitSuccess();
                } else {
                    // On failure the view gets the error text carried in the result itself.
                    view.onError(bean.getErrMsg());
                }
            }
        }));
    }
}
