/*
 * View contract with three callbacks, each receiving one bean: a MyPackageBean, a RecentLiveBean
 * and a purchased-directory DirectoryResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.MyPackageBean;
import com.zalvetra.classroom.bean.RecentLiveBean;

public interface CourseView extends IView {
    void showMyPackage(MyPackageBean data);
    void showRecentLive(RecentLiveBean data);
    void showPurchasedDirectory(DirectoryResult data);
}
