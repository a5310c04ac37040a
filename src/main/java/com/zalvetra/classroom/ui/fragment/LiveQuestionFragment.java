/*
 * Shows the fragment_live_question layout and nothing more. It creates no presenter, registers for
 * no events, skips statistics and leaves every load, view and listener hook empty.
 */
package com.zalvetra.classroom.ui.fragment;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.base.BasePresenter;

public class LiveQuestionFragment extends BaseMVPFragment {

    @Override
    public BasePresenter initPresenter() {
        // Returning null means this fragment has no presenter to work with.
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_question;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {

    }

}
