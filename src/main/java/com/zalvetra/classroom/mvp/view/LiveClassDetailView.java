/*
 * View contract with four callbacks: live detail as a LiveClassDetailBean, a LearnRecordSigle
 * record, a LiveClassHuiFangBean, and an argument-free network-error notice.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LiveClassDetailBean;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;

public interface LiveClassDetailView extends IView {
    void showLivingData(LiveClassDetailBean livingData);

    void showLearnRecord(LearnRecordSigle learnRecord);

    void showHuiFangData(LiveClassHuiFangBean data);

    void showNetErrror();
}
