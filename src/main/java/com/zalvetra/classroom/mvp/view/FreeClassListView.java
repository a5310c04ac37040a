/*
 * View contract with one callback that receives the audition column as a DirectoryResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.DirectoryResult;

public interface FreeClassListView extends IView {
    void showAuditionColumn(DirectoryResult data);
}
