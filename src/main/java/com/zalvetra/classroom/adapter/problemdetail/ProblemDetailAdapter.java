/*
 * Multi-type adapter for a problem detail thread that registers the answer delegate and the
 * question delegate with one shared context. Their type tests are exact opposites on isQuestion,
 * so every entry matches exactly one delegate.
 */
package com.zalvetra.classroom.adapter.problemdetail;

import android.content.Context;

import com.zalvetra.classroom.bean.ProblemDetailBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ProblemDetailAdapter extends MultiItemTypeAdapter<ProblemDetailBean.InfoBean> {

    public ProblemDetailAdapter(Context context, List<ProblemDetailBean.InfoBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ProblemAnswerItemDelagate(context));
        addItemViewDelegate(new ProblemQuestionItemDelagate(context));
    }
}
