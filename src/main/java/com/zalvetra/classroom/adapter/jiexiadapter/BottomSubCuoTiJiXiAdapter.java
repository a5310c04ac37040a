/*
 * Binds the nested sub-question explanation entries of TiKuKaoShiBean into the base adapter's
 * explanation rows: the title, the content text and only the first explanation image. The class
 * extends the raw base type, so each entry arrives as Object and is cast to the sub-question bean
 * type. A list holding the top-level explanation type instead would fail at that cast.
 */
package com.zalvetra.classroom.adapter.jiexiadapter;

import android.content.Context;

import com.zalvetra.classroom.bean.TiKuKaoShiBean;

import java.util.List;

/**
 * 解析布局Adapter
 */
public class BottomSubCuoTiJiXiAdapter extends BaseBottomjiXiAdapter {

    public BottomSubCuoTiJiXiAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> list, String explainPoint) {
        super(context,list,explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object bean) {
        //强转解析Bean
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean lstExplainBean = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean) bean;
        //获取解析标题
        String explainTitle = lstExplainBean.getExplainTitle();
        //获取解析内容
        String explainContent = lstExplainBean.getExplainContent();
        //设置数据
        holder.tv_jiexi.setText(explainTitle);
        // Trims surrounding whitespace, then turns each two-character backslash-n sequence into a
        // real line break, so stored "x\ny" shows as two lines.
        holder.tv_jiexi_content.setText(explainContent.trim().replace("\\n", "\n"));

        //获取图片集
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean.ExplainImgBean> fullExplainImg = lstExplainBean.getFullExplainImg();
        //获得图片集合
        if (fullExplainImg != null && fullExplainImg.size() > 0) {
            // Only the first image is loaded and later ones are ignored. With a null or empty list
            // no Glide request starts and the image view is left as it is.
            String src = fullExplainImg.get(0).getSrc();
            addQuestionImages(src, holder.iv_jiexi);
        }


    }
}
