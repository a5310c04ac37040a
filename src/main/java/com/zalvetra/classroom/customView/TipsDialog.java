/*
 * Shows a titled dialog whose body is a list of tip strings, with an OK button that dismisses it.
 * The constructor inflates the view, connects a RecyclerView adapter to the tips list the dialog
 * owns, sets the content and then sizes the window. setTips and setTitle update those views
 * afterwards.
 */
package com.zalvetra.classroom.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一的提示弹框
 */
public class TipsDialog extends Dialog {

    private Context mContext;
    private TextView tvTitle;
    private RecyclerView rvContent;

    private CommonAdapter adapter;
    /**
     * This list is handed to the adapter once. setTips changes its contents in place, so the
     * adapter keeps pointing at the same list.
     */
    private List<String> tips = new ArrayList<>();
    public TipsDialog(@NonNull Context context) {
        // Uses R.style.Dialog as the default theme.
        this(context, R.style.Dialog);
    }

    public TipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips, null,false);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<String>(mContext,R.layout.item_tips,tips) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // Relies on the root view of item_tips being a TextView; otherwise this cast
                // fails.
                TextView textView = (TextView) holder.itemView;
                textView.setText(s);
            }
        };
        rvContent.setAdapter(adapter);
        setContentView(view);
        // Runs after setContentView. It sets a fixed width from dp_275 and a height that wraps the
        // content.
        setWindow();
    }

    private void setWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_275);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTips(List<String> tips) {
        // Copies the given strings into the owned list, so later changes to the caller's list do
        // not reach the dialog. A full adapter refresh follows.
        this.tips.clear();
        this.tips.addAll(tips);
        adapter.notifyDataSetChanged();
    }
}
