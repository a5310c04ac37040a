/*
 * Binds TiKuKaoShiBean explanation entries into the base adapter's explanation rows: the title,
 * the content text and only the first explanation image. The class extends the raw base type, so
 * each entry arrives as Object and is cast to the bean type; a list of any other element type
 * would fail at that cast.
 */
package com.zalvetra.classroom.adapter.jiexiadapter;

import android.content.Context;

import com.zalvetra.classroom.bean.TiKuKaoShiBean;

import java.util.List;

/**
 * 考试页面复合Item解析Adapter
 */
public class BottomCuoTiJiXiAdapter extends BaseBottomjiXiAdapter {

    public BottomCuoTiJiXiAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> list, String explainPoint) {
        super(context,list,explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object bean) {
        //强转成解析的Bean
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean lstExplainBean = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean) bean;
        //获取解析标题
        String explainTitle = lstExplainBean.getExplainTitle();
        //获取解析内容
        String explainContent = lstExplainBean.getExplainContent();
        //获取解析图片
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean.ExplainImgBean> fullExplainImg = lstExplainBean.getFullExplainImg();
        //设置数据
        holder.tv_jiexi.setText(explainTitle);
        // The content is trimmed, then each two-character backslash-n sequence is turned into a
        // real line break, so stored text "Step 1\nStep 2" shows as two lines.
        holder.tv_jiexi_content.setText(explainContent.trim().replace("\\n", "\n"));

        //获得图片集合
        if (fullExplainImg != null && fullExplainImg.size() > 0) {
            // Only the first image is loaded; later ones are ignored. With a null or empty image
            // list no request starts and the image view is left as it is.
            String src = fullExplainImg.get(0).getSrc();
            addQuestionImages(src, holder.iv_jiexi);
        }

    }
}
