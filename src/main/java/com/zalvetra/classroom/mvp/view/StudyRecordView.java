/*
 * Single callback that hands this view the user's StudyRecordBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.StudyRecordBean;

public interface StudyRecordView extends IView {
    void showUserStudyRecord(StudyRecordBean tiKuBean);
}
