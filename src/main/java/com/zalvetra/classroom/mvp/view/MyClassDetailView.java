/*
 * View contract with two callbacks: a PackageClassBean of package classes and a feedback
 * BaseResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.PackageClassBean;

public interface MyClassDetailView extends IView {
    void showPackageClass(PackageClassBean data);
    void showFeedBackResult(BaseResult data);
}
