/*
 * View contract whose only callback receives a CommonExamDirectory result bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.CommonExamDirectory;

public interface BelongClassView extends IView {
    void showCommonExamDirectory(CommonExamDirectory data);
}
