/*
 * View contract with two callbacks, one taking a TiKuKaoShiBeanOld and the other a
 * CommonExamDirectory result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.bean.TiKuKaoShiBeanOld;

public interface ErrorProneView extends IView {
    void showdata(TiKuKaoShiBeanOld data);
    void showCommonExamDirectory(CommonExamDirectory data);
}
