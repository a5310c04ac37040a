/*
 * View contract with two callbacks, one receiving a LivePlayBackListResult and the other a
 * LiveLearnBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LiveLearnBean;
import com.zalvetra.classroom.bean.LivePlayBackListResult;

public interface LiveLearnRecordView extends IView {
    void showPlayBack(LivePlayBackListResult data);

    void showLiveLearn(LiveLearnBean data);
}
