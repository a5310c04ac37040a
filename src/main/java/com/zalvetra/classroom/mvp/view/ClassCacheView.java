/*
 * View contract in which one callback delivers a LearnRecordSigle record and another, with no
 * argument, reports a network error.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LearnRecordSigle;

/**
 * 课程缓存页面的 View层
 */

public interface ClassCacheView extends IView {

    void showLearnRecord(LearnRecordSigle data);

    void showNetError();
}
