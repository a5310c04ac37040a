/*
 * View contract whose single callback receives a PostNickNameBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.PostNickNameBean;

public interface ModifyNikeNameView extends IView {
    void showData(PostNickNameBean data);
}
