/*
 * Binds TiKuJiXiBeanOld sub-question explanation entries into the base adapter's explanation rows:
 * the first image, the title and the content text. Because the class extends the raw base type,
 * each entry arrives as Object and is cast to the LstExplain type.
 */
package com.zalvetra.classroom.adapter.jiexiadapter;

import android.content.Context;

import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;

import java.util.List;

/**
 * 解析布局Adapter
 */
public class BottomSubJiXiAdapter extends BaseBottomjiXiAdapter {


    /**
     * Takes the list first and the context last, unlike the other adapters, and passes them to the
     * base constructor in its own order.
     */
    public BottomSubJiXiAdapter(List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean.LstExplain> lstExplain, String explainPoint, Context context) {
        super(context,lstExplain,explainPoint);
    }


    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object bean) {
        TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean.LstExplain lstExplain = (TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean.LstExplain) bean;
        //获取解析标题
        String explainTitle = lstExplain.getExplainTitle();
        //获取解析内容
        String explainContent = lstExplain.getExplainContent();
        //获得图片集合
        List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean.LstExplain.ExplainImgBean> fullExplainImg = lstExplain.getFullExplainImg();
        // Only the first image is loaded. A null or empty list starts no request and leaves the
        // image view untouched.
        if (fullExplainImg != null && fullExplainImg.size() > 0) {
            String src = fullExplainImg.get(0).getSrc();
            addQuestionImages(src, holder.iv_jiexi);
        }

        holder.tv_jiexi.setText(explainTitle);
        // Unlike the other adapters, the content is not trimmed, so leading and trailing
        // whitespace stays. Each literal backslash-n pair still becomes a line break.
        holder.tv_jiexi_content.setText(explainContent.replace("\\n", "\n"));
    }
}
