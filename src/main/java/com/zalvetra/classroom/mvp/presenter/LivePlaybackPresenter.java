/*
 * Binds LivePlaybackView to the base presenter and creates a LivePlaybackModel, but defines no
 * request methods of its own.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.mvp.model.LivePlaybackModel;
import com.zalvetra.classroom.mvp.view.LivePlaybackView;

public class LivePlaybackPresenter extends BasePresenter<LivePlaybackView> {
    private LivePlaybackModel model = new LivePlaybackModel();
}
