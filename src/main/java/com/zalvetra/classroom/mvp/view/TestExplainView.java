/*
 * Callbacks delivering a list of TiKuJiXiBeanOld containers, a string for the empty case, and a
 * no-data signal after adding a collect.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;

import java.util.List;

public interface TestExplainView extends IView {
    void showCollect(List<TiKuJiXiBeanOld.ListContainerBean> tiKuJiXiBeanOld);

    void showWrongEmpty(String baseResult);

    void showAddCollect();

}
