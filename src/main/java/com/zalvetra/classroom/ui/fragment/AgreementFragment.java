/*
 * Shows the user's agreements in one of two modes chosen by the AGREEMENT_TAG argument, loading
 * them through MyAgreementPresenter and showing them with a wrapped CommonAdapter. Each onResume
 * asks the presenter for the list. The answer arrives in showMyAgreement, which refills the shared
 * mList in place and switches the state page between empty and content. Tapping a row or its
 * button goes to signAgreement, which opens either the reusable AgreementDialog or a web page, and
 * a successful dialog signature loads the list again. Pull-to-refresh and load-more are off, so
 * these are the only triggers for a reload.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.MyAgreementResult;
import com.zalvetra.classroom.customView.AgreementDialog;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.MyAgreementPresenter;
import com.zalvetra.classroom.mvp.view.MyAgreementView;
import com.zalvetra.classroom.ui.activity.HtmlAdvertisingActivity;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：我的协议页面
 */
public class AgreementFragment extends BaseMVPFragment<MyAgreementView, MyAgreementPresenter> implements MyAgreementView {

    @BindView(R.id.live_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Mode read from the AGREEMENT_TAG argument. Values 0 and 1 each pick a button label and an
     * empty-state text, and only 0 lets signAgreement open the dialog.
     */
    private int mType;

    private DefaultLayout defaultLayout;

    /**
     * Backing list shared by reference with the CommonAdapter built in initRecyclerView. It is
     * refilled with clear and addAll, so it must not be reassigned after that.
     */
    List<MyAgreementResult.InfoBean> mList;
    /**
     * Wraps the adapter and is what the RecyclerView holds, so data-change notices have to go
     * through it.
     */
    private LoadMoreWrapper mWrapper;
    /**
     * Created on first use in signAgreement and reused for later rows, so its success listener is
     * attached only once.
     */
    private AgreementDialog agreementDialog;

    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }

    @Override
    public MyAgreementPresenter initPresenter() {
        return new MyAgreementPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the web page opened by signAgreement
        // fetches the list again.
        initData();
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        mType = args.getInt("AGREEMENT_TAG");
        mList = new ArrayList<>();
        defaultLayout = DefaultService.register(refreshLayout);
        initRecyclerView();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initListener() {

    }

    private void refreshData() {
        // The request is sent only when showNoLoginLayout returns true; otherwise nothing is
        // requested and the list keeps its contents.
        if (defaultLayout.showNoLoginLayout()) {
            // An empty stored user table id is sent as 0. Any other value goes through
            // Integer.parseInt, so it must be a decimal integer.
            int userTbId = TextUtils.isEmpty(TGConfig.getUserTableId()) ? 0 : Integer.parseInt(TGConfig.getUserTableId());
            p.getMyAgreement(userTbId, mType);
        }
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        CommonAdapter mAdapter = new CommonAdapter(mContext, R.layout.item_my_agreement, mList) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                TextView tv_order_id = (TextView) holder.getView(R.id.tv_order_id);
                TextView tv_class_name = (TextView) holder.getView(R.id.tv_class_name);
                TextView tv_agreement_name = (TextView) holder.getView(R.id.tv_agreement_name);
                TextView btn_sign = (TextView) holder.getView(R.id.btn_sign);

                // Only modes 0 and 1 set a button label, and the label is the same for every row
                // of one mode.
                if (mType == 0) {
                    btn_sign.setText("签署协议");
                } else if (mType == 1) {
                    btn_sign.setText("查看");
                }
                // The row's entry is captured as final so the button listener below signs this
                // exact row.
                final MyAgreementResult.InfoBean infoBean = mList.get(position);
                // The order id is turned into a string and formatted into the
                // my_agreement_order_id resource, and the title is shown inside 《》 brackets.
                tv_order_id.setText(getString(R.string.my_agreement_order_id, "" + infoBean.getOrderID()));
                tv_class_name.setText(infoBean.getPackageName());
                tv_agreement_name.setText("《" + infoBean.getXieyiTitle() + "》");

                btn_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_sign) {
                            signAgreement(infoBean);
                        }
                    }
                });
            }
        };
        // Whole-row taps also go to signAgreement, but only these pass through NoDoubleClickUtils,
        // keyed by the tapped view's id; the button listener above has no such guard.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                final MyAgreementResult.InfoBean infoBean = mList.get(position);
                signAgreement(infoBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mWrapper = new LoadMoreWrapper(mAdapter);
        mRecyclerview.setAdapter(mWrapper);
    }

    /**
     * Picks how to open one agreement. In mode 0, a row whose sign type is 2 opens AgreementDialog
     * with its title, relation id, agreement type and link. Every other case, including all of
     * mode 1, opens HtmlAdvertisingActivity on the row's url. Example: mode 0 with sign type 1
     * goes to the web page.
     */
    private void signAgreement(final MyAgreementResult.InfoBean infoBean) {
        if (mType == 0 && infoBean.getSignType() == 2) {
            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(mContext);
                agreementDialog.setSignResultInterface(new AgreementDialog.SignResultInterface() {
                    @Override
                    public void onSuccess() {
                        // A successful signature reloads the list through the same path as
                        // onResume.
                        refreshData();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
            agreementDialog.showAgreement(infoBean.getXieyiTitle(), infoBean.getOrderRelationID(), infoBean.getXieyiType(), infoBean.getXieyiLink());
        } else {
            Intent intent = new Intent(mContext, HtmlAdvertisingActivity.class);
            intent.putExtra("webview_url", infoBean.getUrl());
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void showMyAgreement(MyAgreementResult myAgreement) {
        // The list is replaced only when the message code is "001". Any other code keeps the
        // previous rows, and the view below is chosen from those. Example: after three rows are
        // loaded, a non-"001" reply still shows those three rows.
        if (TextUtils.equals("001", myAgreement.getMsgCode())) {
            mList.clear();
            mList.addAll(myAgreement.getInfo());
        }

        // An empty list shows the mode's empty-state text; a mode other than 0 or 1 gets no empty
        // view here.
        if (mList.size() <= 0) {
            if(mType==0){
                defaultLayout.showDefaultView("您还没有要签的协议哦");
            }else if(mType==1){
                defaultLayout.showDefaultView("呀，一个协议都没签？");
            }
        } else {
            defaultLayout.showSuccessView();
            // The wrapper is notified rather than the inner adapter because the RecyclerView
            // observes the wrapper.
            mWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {

    }
}
