/*
 * View contract with one callback that receives an UploadPictureDataResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.UploadPictureDataResult;

public interface PersonalView extends IView {
    void showData(UploadPictureDataResult data);
}
