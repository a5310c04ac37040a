/*
 * Single callback that delivers a list of RedEnvelopesBean entries together with a separate int
 * named allCount.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.RedEnvelopesBean;

import java.util.List;

/**
 * Describe:中奖记录view
 */

public interface RedEnvelopesView extends IView {
    void showdata(List<RedEnvelopesBean.InfoBean> tiKuBean, int allCount);
}
