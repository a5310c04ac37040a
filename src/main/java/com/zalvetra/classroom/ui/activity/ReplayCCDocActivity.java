package com.zalvetra.classroom.ui.activity;

import android.view.View;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;

/**
 * CC replay room, opened once DWLiveReplay has logged in: a video area on top showing the
 * replay's state, and the document area below.
 */
public class ReplayCCDocActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_cc_doc;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
