/*
 * Runnable that, when run, stops the progress dialog of the fragment it was built with.
 */
package com.zalvetra.classroom.ui.fragment.study;

class ExceptionStopProgressRunnable implements Runnable {
    private final CourseSecondFragment fragment;

    ExceptionStopProgressRunnable(CourseSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.stopProgressDialog();
    }
}
