package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;

/**
 * 观看直播回放的页面
 */

public interface LivePlaybackView extends IView {
}
