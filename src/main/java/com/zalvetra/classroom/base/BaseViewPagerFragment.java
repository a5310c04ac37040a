/*
 * This base class follows the same view lifecycle as BaseMVPFragment but has no presenter. The
 * ButterKnife binding and the EventBus registration are made in onCreateView and released in
 * onDestroyView. onResume and setUserVisibleHint share isFirstVisible, so onFragmentFirstVisible
 * fires once, from whichever of them first sees the page resumed and visible. onDestroyView does
 * not reset that flag, so the callback runs once per fragment instance, not once per view built.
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

import com.zalvetra.classroom.utils.StatisticsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab page without a presenter: initView runs when its view is made, onFragmentFirstVisible
 * once, the first time it is resumed while visible.
 */
public abstract class BaseViewPagerFragment extends Fragment {
    protected Activity mContext;
    protected View rootView;
    private Unbinder unbinder;
    /**
     * This flag stays false after the first visible callback, even when the view is destroyed and
     * rebuilt.
     */
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before onCreateView returns, that is, before onViewCreated and before the view
        // joins its container.
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedStatistics()) {
            StatisticsUtils.startStatis4Fragment(getClass().getSimpleName());
        }
        // Covers a page that is already visible when it resumes. A page that is built ahead and
        // shown later is handled by setUserVisibleHint.
        if (isFirstVisible && getUserVisibleHint()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed defers a hint that arrives before the page has resumed to the check in
        // onResume.
        if (isVisibleToUser && isFirstVisible && isResumed()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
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
        // The page is unregistered whenever it is registered, whatever isRegisterEventBus now
        // returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract boolean isRegisterEventBus();

    protected abstract boolean isNeedStatistics();

    protected abstract void onFragmentFirstVisible();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }
}
