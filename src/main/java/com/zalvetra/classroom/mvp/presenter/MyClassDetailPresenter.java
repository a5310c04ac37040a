/*
 * Requests a package's class data for a user, filtered by record type and graduate flag, and
 * forwards the whole bean unchecked to showPackageClass.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.PackageClassBean;
import com.zalvetra.classroom.mvp.model.MyClassDetailModel;
import com.zalvetra.classroom.mvp.view.MyClassDetailView;

public class MyClassDetailPresenter extends BasePresenter<MyClassDetailView> {
    /**
     * Package-private, unlike the private model fields of most sibling presenters, so other code
     * in this package can reach or replace it.
     */
    MyClassDetailModel model=new MyClassDetailModel();

    public void getPackageClass(int userId,int packageId,int recordType,int isGraduate) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getPackageClass(userId,packageId,recordType,isGraduate).subscribe(new BaseObserver<PackageClassBean>() {
            @Override
            public void onSuccess(PackageClassBean bean) {
                view.showPackageClass(bean);
            }
        }));
    }
}
