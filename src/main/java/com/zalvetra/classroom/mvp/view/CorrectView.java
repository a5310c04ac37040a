/*
 * View contract with two argument-free callbacks, one for success and one for error.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;

public interface CorrectView extends IView {
    void showSuccess();
    void showError();
}
