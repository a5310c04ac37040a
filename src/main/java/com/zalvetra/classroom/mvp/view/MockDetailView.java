/*
 * View contract with three callbacks: a MockDetailResult detail, a bare int entry value, and a
 * MockSubmitResult after submission.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockDetailResult;
import com.zalvetra.classroom.bean.MockSubmitResult;

public interface MockDetailView extends IView {

    void showMockDetail(MockDetailResult detail);

    void showEntry(int entry);

    void showSubmitResult(MockSubmitResult detail);
}
