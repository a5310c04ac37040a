/*
 * Callbacks that a guide step's buttons use to advance or end the walkthrough.
 */
package com.zalvetra.classroom.customView.guideView;

public interface GuideInterface {

    void next();

    void skip();
}
