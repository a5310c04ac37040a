/*
 * Callbacks that hand this view three separate results through their own methods: a
 * DirectoryResult of purchased directories, an ExamPageSubject and an ExamCorrect, so each can
 * arrive independently.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.ExamCorrect;
import com.zalvetra.classroom.bean.ExamPageSubject;

public interface TikuSecondView extends IView {
    void showPurchasedDirectory(DirectoryResult chaptersBean);

    void showSpecialItemData(ExamPageSubject examPageSubject);

    void showAllExamCorrect(ExamCorrect examCorrect);
}
