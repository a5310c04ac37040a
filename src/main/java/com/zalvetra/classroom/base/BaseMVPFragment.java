/*
 * Every page extends this class and fills in its abstract steps. The presenter lives only as long
 * as the page's view: it is attached in onCreateView and detached in onDestroyView, where the page
 * is also unregistered from EventBus and unbound. isLoaded is shared by onResume and
 * setUserVisibleHint, so lazyLoad fires on whichever of them first finds the page both resumed and
 * visible. Because onDestroyView clears isLoaded, a page whose view is rebuilt loads again.
 * Statistics are started in onResume and ended in onPause, both under the page's simple class
 * name.
 */
package com.zalvetra.classroom.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvetra.classroom.customView.LoadingDialog;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.utils.StatisticsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page with a presenter. onCreateView inflates the layout, binds the views and attaches the
 * presenter; once the view is made, initView and initListener run. initData is the page's own to call (from its
 * onResume or lazyLoad), so each list loads once; lazyLoad runs once, the first time the page is resumed while
 * visible to the user.
 */
public abstract class BaseMVPFragment<V extends IView, P extends BasePresenter<V>> extends Fragment implements IView {
    protected Activity mContext;
    protected View rootView;
    protected P p;
    private Unbinder unbinder;
    private boolean isLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host context is not an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // Views are bound before the presenter is attached, so a presenter that calls back into
        // the view at once finds the bound fields filled in.
        unbinder = ButterKnife.bind(this, rootView);
        p = initPresenter();
        if (p != null) {
            p.attachView((V) this);
        }
        // The isRegistered check keeps the page from registering twice, which EventBus rejects
        // with an exception.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /** Runs after onCreateView, including a subclass's own wrapping of rootView. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedStatistics()) {
            StatisticsUtils.startStatis4Fragment(getClass().getSimpleName());
        }
        // This path covers a page that is already visible when it resumes, such as the first tab.
        // A page the pager builds ahead of time resumes with the hint false and loads later
        // through setUserVisibleHint. isLoaded is set before lazyLoad runs, so a nested call
        // cannot load a second time.
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the page is resumed, for example while the pager is still
        // building it; isResumed defers that case to onResume.
        if (isVisibleToUser && !isLoaded && isResumed()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNeedStatistics()) {
            StatisticsUtils.endStatis4Fragment(getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroyView() {
        if (p != null) {
            p.detachView();
        }
        // The page is unregistered whenever it is registered, whatever isRegisterEventBus now
        // returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Cleared so the next view built for this page runs lazyLoad again.
        isLoaded = false;
        super.onDestroyView();
    }

    protected abstract int getLayoutResource();

    public abstract P initPresenter();

    protected abstract void initView();

    public abstract void initListener();

    protected abstract void initData();

    protected abstract boolean isRegisterEventBus();

    protected abstract boolean isNeedStatistics();

    protected void lazyLoad() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    protected void startProgressDialog(String msg, boolean canCancel) {
        // Uses the host activity, which is only null before the first onAttach.
        LoadingDialog.showLoadingProgress(mContext, msg, canCancel);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelLoading();
    }

    @Override
    public void showProgress(String msg, boolean canCancel) {
        startProgressDialog(msg, canCancel);
    }

    @Override
    public void cancleProgress() {
        stopProgressDialog();
    }

    @Override
    public void onError(String errMsg) {
        // mContext is set only in onAttach, so errors that arrive before the page is attached are
        // dropped.
        if (mContext != null) {
            ToastUtils.getInstanc(mContext).showToast(errMsg);
        }
    }
}
