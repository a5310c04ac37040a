/*
 * Single interface through which a presenter hands the receiving-address screen its province and
 * city data, the result of a save request, and the list of saved addresses.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.AddressBean;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ReceiverAddressBean;

import java.util.List;

/**
 * Describe:修改收获地址view
 */

public interface ReceivingView extends IView {
    void showProvinceAndCity(AddressBean tiKuBean);

    void showResult(BaseResult obtainPostBean);

    void showReceivingAddress(List<ReceiverAddressBean.InfoBean> infoBeanList);
}
