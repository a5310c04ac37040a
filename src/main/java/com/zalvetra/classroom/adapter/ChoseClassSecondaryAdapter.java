/*
 * Binds elective class packages to the same card layout as ChoseClassAdapter, with the same
 * shadow, position tag and click forwarding. Every row uses one price form: a struck-out original
 * price beside the package price. Every row also shows both seats left and days until sale stops.
 * Description chips and teacher avatars are built per bind, the avatars using a 29dp default
 * teacher image.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChoseClassSecondaryAdapter extends RecyclerView.Adapter<ChoseClassSecondaryAdapter
        .ViewHolder> implements View.OnClickListener {

    /**
     * Public and read directly; positions reported on click index into this list.
     */
    public ArrayList<ElectiveListResult.InfoBean> datas = null;
    private Context context;

    /**
     * Replaced on each bind, so it refers to the last bound bean.
     */
    public ElectiveListResult.InfoBean item = null;

    public ChoseClassSecondaryAdapter(ArrayList<ElectiveListResult.InfoBean> datas, Context
            context) {
        this.datas = datas;
        this.context = context;
    }


    //定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id);
    }

    /**
     * Optional; onClick does nothing when it is null.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_class, parent, false);
        // Each new card gets its shadow once, with dp sizes converted through DensityUtil.
        ShadowDrawable.setShadowDrawable(view, DensityUtil.dip2px(context, 2f), Color.parseColor
                ("#21818080"), DensityUtil.dip2px(context, 10), 1, 1);
        // Card clicks come to this adapter, which reads the position from the tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // Reset every bind since recycled cards change position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @Override
    public void onClick(View view) {
        // A repeat click reported for the same view id is ignored.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    private void businessLogic(int position, ViewHolder holder, ArrayList<ElectiveListResult.InfoBean> datas) {

        // Gives only the first card 10dp left, top and right margins with no bottom margin.
        if (position == 0) {
            //修改顶部的间距
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder
                    .itemView.getLayoutParams();
            marginLayoutParams.setMargins(DensityUtil.dip2px(context, 10), DensityUtil
                    .dip2px(context, 10), DensityUtil.dip2px(context, 10), 0);
            holder.itemView.setLayoutParams(marginLayoutParams);
        }
        item = datas.get(position);

        item.getPkTag();

        holder.tv_class_name.setText(item.getPackageName());

        showClassDec(holder.ll_class_desc, item.getPackageJieShao());

        int lastSeat = item.getLastSeat();

        int stopDay = item.getStopDay();

        String seatTip = "";

        // Unlike the other adapter, both the seat count and the stop-day count are shown for every
        // level type.
        seatTip = "还剩<font color='#F42626'>" + lastSeat + "</font>席位  " +
                "距离停售<font color='#F42626'>" + stopDay + "</font>天";


        holder.tv_student.setText(Html.fromHtml(seatTip));

        // Trims trailing zeros to at most two decimals, so 99.0 prints as "99".
        DecimalFormat df = new DecimalFormat("#.##");

        String originalPrice = "¥"+df.format(item.getOriginalPrice());
        String packagePrice ="¥"+df.format(item.getMinPrice());
        SpannableString spannableString = new SpannableString(originalPrice +
                " " + packagePrice);
        // Grey colour and strikethrough cover only the original price.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0,
                originalPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//颜色
        spannableString.setSpan(new StrikethroughSpan(), 0, originalPrice.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The size span runs two characters past the original price to also shrink the space and
        // the next yen sign, e.g. "¥99 ¥49" is shrunk over indices 0 to 4.
        spannableString.setSpan(new RelativeSizeSpan(0.72f), 0, originalPrice.length() + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tv_price.setText(spannableString);


        //教师列表
        List<ElectiveListResult.InfoBean.TeacherListBean> teacherList = item.getTeacherList();

        // The avatar strip is rebuilt with a fresh adapter on every bind.
        showRoundHeadImages(holder.rv_teachers, teacherList);
    }


    private void showRoundHeadImages(RecyclerView recyclerView, List<ElectiveListResult.InfoBean
            .TeacherListBean> teacherList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        CommonAdapter<ElectiveListResult.InfoBean.TeacherListBean> adapter = new
                CommonAdapter<ElectiveListResult.InfoBean.TeacherListBean>(context, R.layout
                .item_free_teacher, teacherList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                                   ElectiveListResult.InfoBean.TeacherListBean teacherBean,
                                   int position) {

                // Avatars are loaded at 29dp, circle-cropped, with the default teacher image used
                // as placeholder and on error.
                final RequestOptions options = new RequestOptions();
                options.error(R.drawable.defaul_teacher);
                options.placeholder(R.drawable.defaul_teacher);
                options.override(DensityUtil.dip2px(context, 29), DensityUtil.dip2px(context, 29));
                options.circleCrop();
                Glide.with(context).load(teacherBean.getUrl()).apply(options).into((ImageView)
                        holder.getView(R.id.iv_teacher));
                holder.setText(R.id.tv_teacher, teacherBean.getTeacherName());

            }
        };

        recyclerView.setAdapter(adapter);
    }


    /**
     * Clears old chips, then adds one styled TextView per non-empty piece between full-width
     * commas.
     */
    private void showClassDec(LinearLayout linearLayout, String desctext) {
        linearLayout.removeAllViews();
        String[] split = desctext.split("，");
        if (split != null && split.length > 0) {
            for (String tag : split) {
                if (!TextUtils.isEmpty(tag)) {
                    TextView textView = new TextView(context);
                    textView.setText(tag);
                    textView.setTextSize(11f);
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 20));
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 5);
                    textView.setLayoutParams(layoutParams);
                    textView.setPadding(DensityUtil.dip2px(context, 6), 0, DensityUtil.dip2px
                            (context, 6), 0);
                    textView.setBackgroundResource(R.drawable.bg_class_des);
                    textView.setTextColor(context.getResources().getColor(R.color.tg_color1));
                    linearLayout.addView(textView);
                }
            }
        }
        // With no chips added the row is set to GONE and takes no space.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the card's child views once per inflated card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_class_name;
        LinearLayout ll_class_desc;
        TextView tv_price;
        TextView tv_student;
        RecyclerView rv_teachers;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
            ll_class_desc = (LinearLayout) itemView.findViewById(R.id.ll_class_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_student = (TextView) itemView.findViewById(R.id.tv_student);
            rv_teachers = (RecyclerView) itemView.findViewById(R.id.rv_teachers);

        }
    }
}
