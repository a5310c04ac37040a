/*
 * Connects a TikuSecondFragment to its layout. The constructor fetches each required view from
 * source into the fragment's fields and sends taps on seven of them to the fragment's
 * onClick(View). Clickable views are kept in private fields so that unbind can detach their
 * listeners. unbind clears the fragment's fields and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.zalvetra.classroom.ui.fragment.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class TikuSecondFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind, which uses a null value to detect a repeat
     * call.
     */
    private TikuSecondFragment target;

    private View view7f090480;  // title
    private View view7f090230;  // iv_title
    private View view7f0901fb;  // iv_meiri
    private View view7f09052f;  // tv_jieduan
    private View view7f090580;  // tv_record
    private View view7f0904e3;  // tv_cuoti
    private View view7f090599;  // tv_shoucang

    /**
     * Must run on the UI thread with an inflated source; any missing id throws from
     * findRequiredView with the quoted description, so a layout lacking one of these views fails
     * during binding.
     */
    @UiThread
    public TikuSecondFragment_ViewBinding(final TikuSecondFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
        // title and ivTitle each get a field and a click listener; the uncast view goes into the
        // private field for unbind.
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        view7f090480 = view;
        // DebouncingOnClickListener ignores a repeat tap that comes before it re-enables, and
        // calls onClick on the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onClick'");
        target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_datishu = Utils.findRequiredViewAsType(source, R.id.tv_datishu, "field 'tv_datishu'", TextView.class);
        target.tv_zhengquelv = Utils.findRequiredViewAsType(source, R.id.tv_zhengquelv, "field 'tv_zhengquelv'", TextView.class);
        target.tv_leijitianshu = Utils.findRequiredViewAsType(source, R.id.tv_leijitianshu, "field 'tv_leijitianshu'", TextView.class);
        target.rlvZhuanxiang = Utils.findRequiredViewAsType(source, R.id.rlv_zhuanxiang, "field 'rlvZhuanxiang'", RecyclerView.class);
        // ll_zhengquelv and ll_title are plain View fields, so they are fetched without a type
        // check.
        target.ll_zhengquelv = Utils.findRequiredView(source, R.id.ll_zhengquelv, "field 'll_zhengquelv'");
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", RelativeLayout.class);
        target.ll_title = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title'");
        // From here on the views have only a click binding and no fragment field, so these private
        // fields are the binding's only reference to them.
        view = Utils.findRequiredView(source, R.id.iv_meiri, "method 'onClick'");
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jieduan, "method 'onClick'");
        view7f09052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
        view7f090580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cuoti, "method 'onClick'");
        view7f0904e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onClick'");
        view7f090599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is cleared before any view work, so even if a later step throws, the next call
        // still reports the bindings as already cleared.
        TikuSecondFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding views after its view tree is gone.
        target.title = null;
        target.ivTitle = null;
        target.tv_datishu = null;
        target.tv_zhengquelv = null;
        target.tv_leijitianshu = null;
        target.rlvZhuanxiang = null;
        target.ll_zhengquelv = null;
        target.fl_content = null;
        target.ll_title = null;

        // Detaching each listener drops its reference to the fragment from views that may outlive
        // the binding.
        view7f090480.setOnClickListener(null);
        view7f090480 = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f090580.setOnClickListener(null);
        view7f090580 = null;
        view7f0904e3.setOnClickListener(null);
        view7f0904e3 = null;
        view7f090599.setOnClickListener(null);
        view7f090599 = null;
    }
}
