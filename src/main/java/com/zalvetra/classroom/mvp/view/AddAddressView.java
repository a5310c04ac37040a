/*
 * View callback that reports an add-address outcome without passing any result data.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;

public interface AddAddressView extends IView {

    void showAddAddressResult();
}
