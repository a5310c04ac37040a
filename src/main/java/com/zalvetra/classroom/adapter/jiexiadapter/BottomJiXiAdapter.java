/*
 * Binds TiKuJiXiBeanOld explanation entries into the base adapter's explanation rows: the title,
 * the content text and only the first explanation image. Because the class extends the raw base
 * type, businessLogic receives each entry as Object and casts it to the bean type.
 */
package com.zalvetra.classroom.adapter.jiexiadapter;

import android.content.Context;

import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;

import java.util.List;

/**
 * 考试页面复合Item解析Adapter
 */
public class BottomJiXiAdapter extends BaseBottomjiXiAdapter {
    public BottomJiXiAdapter(Context context, List<TiKuJiXiBeanOld.ListContainerBean.LstExplainBean> list, String explainPoint) {
        super(context, list, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object bean) {
        //强转成解析的Bean
        TiKuJiXiBeanOld.ListContainerBean.LstExplainBean examLstExplain = (TiKuJiXiBeanOld.ListContainerBean.LstExplainBean) bean;
        //获取解析标题
        String explainTitle = examLstExplain.getExplainTitle();
        //获取解析内容
        String explainContent = examLstExplain.getExplainContent();
        //设置数据
        holder.tv_jiexi.setText(explainTitle);
        // Trims the content, then replaces each literal backslash-n pair with a line break, so
        // "a\nb" as stored text shows on two lines.
        holder.tv_jiexi_content.setText(explainContent.trim().replace("\\n", "\n"));
        //获取解析图片
        List<TiKuJiXiBeanOld.ListContainerBean.LstExplainBean.ExplainImgBean> fullExplainImg = examLstExplain.getFullExplainImg();
        //获得图片集合
        if (fullExplainImg != null && fullExplainImg.size() > 0) {
            // Only the first image is shown. A null or empty list skips loading, and the image
            // view is not touched.
            String src = fullExplainImg.get(0).getSrc();
            addQuestionImages(src, holder.iv_jiexi);
        }

    }
}
