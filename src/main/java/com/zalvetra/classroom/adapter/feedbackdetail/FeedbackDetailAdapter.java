/*
 * Renders feedback detail entries through two delegates: FeedbackQuestionItemDelagate claims
 * position 0 and FeedbackAnswerItemDelagate claims every later position, so each row matches
 * exactly one delegate.
 */
package com.zalvetra.classroom.adapter.feedbackdetail;

import android.content.Context;

import com.zalvetra.classroom.bean.FeedbackDetailResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class FeedbackDetailAdapter extends MultiItemTypeAdapter<FeedbackDetailResult.InfoBean.AnswerListBean> {
    public FeedbackDetailAdapter(Context context, List<FeedbackDetailResult.InfoBean.AnswerListBean> datas) {
        super(context, datas);
        addItemViewDelegate(new FeedbackQuestionItemDelagate());
        addItemViewDelegate(new FeedbackAnswerItemDelagate());
    }
}
