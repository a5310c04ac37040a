/*
 * View contract with one callback that receives a MyAgreementResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MyAgreementResult;

public interface MyAgreementView extends IView {
    void showMyAgreement(MyAgreementResult data);
}
