/*
 * Single callback that passes this view a DirectoryResult of purchased directories.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.DirectoryResult;

public interface TikuView extends IView {
    void showPurchasedDirectory(DirectoryResult chaptersBean);
}
