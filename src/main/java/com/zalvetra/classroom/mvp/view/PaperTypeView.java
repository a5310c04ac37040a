/*
 * View contract whose single callback receives a PaperType bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.PaperType;

public interface PaperTypeView extends IView {
    void showPaperType(PaperType data);
}
