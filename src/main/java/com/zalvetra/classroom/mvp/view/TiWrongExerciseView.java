/*
 * Callbacks that pass wrong-exercise data as a TiKuKaoShiBean container, plus no-argument signals
 * for collect, commit success and the blank view.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;

public interface TiWrongExerciseView extends IView {
    void showWrongExerciseData(TiKuKaoShiBean.ListContainerBean tiKuBean);

    void showAddCollect();

    void showCommitSuccess();

    void showBlankView();
}
