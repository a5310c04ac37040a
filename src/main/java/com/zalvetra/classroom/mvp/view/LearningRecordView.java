/*
 * Three callbacks: a LearningRecordBean list, a single LearnRecordSigle record, and an
 * argument-free network-error notice.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LearningRecordBean;

/**
 * desc   : 获取学习记录页面的 View 层
 */

public interface LearningRecordView extends IView {
    void showLearningRecord(LearningRecordBean data);

    void showLearnRecord(LearnRecordSigle data);

    void showNetErrror();
}
