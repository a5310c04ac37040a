/*
 * Single callback through which a presenter hands this view a ClassYearResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ClassYearResult;

public interface RecordClassView extends IView {
    void showYear(ClassYearResult topYearBeanBaseResult);
}
