package com.zalvetra.classroom.base;

/**
 * What every MVP screen can show for its presenter: a progress prompt and an error message.
 */
public interface IView {
    void showProgress(String msg, boolean canCancel);

    /**
     * Closes the prompt that showProgress opened.
     */
    void cancleProgress();

    void onError(String errMsg);
}
