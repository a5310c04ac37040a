/*
 * View contract with a single callback that hands over a ClassAdviserResult bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ClassAdviserResult;

public interface ClassAdviserView extends IView {
    void showClassAdviser(ClassAdviserResult data);
}
