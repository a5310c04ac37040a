/*
 * View contract with five callbacks, each taking one result bean: two BaseResult outcomes (submit
 * and showIKnow), a picture-upload result, a reread state and an offered-class result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.OfferedClassResult;
import com.zalvetra.classroom.bean.RereadStateResult;
import com.zalvetra.classroom.bean.UploadPictureDataResult;

public interface ApplyRereadView extends IView {
    void showApplyCSubmit(BaseResult data);
    void showUploadResult(UploadPictureDataResult data);
    void showIKnow(BaseResult data);
    void showRereadState(RereadStateResult data);
    void showRereadClass(OfferedClassResult data);
}
