/*
 * Shows the receiving addresses for the user ID from TGConfig and lets the user set a default,
 * edit, delete or add one. The activity is the view half of a presenter pair. refreshData asks the
 * presenter for the address list and for province and city data, and the presenter answers through
 * showReceivingAddress and showProvinceAndCity. Delete and set-default first ask for confirmation;
 * the presenter's showResult callback then closes any open dialog and reloads the list. A matching
 * EventBus string event also reloads, and the back key may return RESULT_OK depending on the
 * launch "type" extra.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.AddressAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.AddressBean;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ReceiverAddressBean;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.ReceivingPresenter;
import com.zalvetra.classroom.mvp.view.ReceivingView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivingAddressActivity extends BaseMVPActivity<ReceivingView, ReceivingPresenter> implements ReceivingView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_receiving_address)
    RecyclerView rvReceivingAddress;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.fl_content)
    FrameLayout mContent;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<ReceiverAddressBean.InfoBean> mdatas;
    private AddressAdapter mAddressAdapter;
    private DefaultPage defaultPage;
    private CustomDialog mDeleteAddressDialog;
    private CustomDialog mChangeDefaultDialog;
    /**
     * Province and city data from the last showProvinceAndCity call; while null,
     * AddAddressActivity is opened without a "DATA" extra.
     */
    private AddressBean mAddressBean;
    /**
     * Launch type from the "type" extra; only the value "PersonalCenter" changes what the back key
     * returns.
     */
    private String Type;


    @Override
    protected ReceivingPresenter initPresenter() {
        return new ReceivingPresenter();
    }

    @Override
    protected void preInit() {

        // Type stays null when the extra has no "type" string.
        if (getIntent().getExtras().getString("type") != null) {
            Type = getIntent().getExtras().getString("type");
        }
    }

    @Override
    protected void initView() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        // Placeholder page laid over the content frame; its refresh hook reloads, and its show()
        // result decides whether refreshData contacts the presenter.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        mContent.addView(defaultPage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReceivingAddress.setLayoutManager(layoutManager);
        mdatas = new ArrayList<>();
        mAddressAdapter = new AddressAdapter(mdatas, mContext);
        rvReceivingAddress.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemClickListener(new AddressAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onIvaddressClick(final View view, final int position) {
                //就是修改默认收货哪里
                ReceiverAddressBean.InfoBean infoBean = mdatas.get(position);
                final int tableId = infoBean.getTableId();
                // Tapping the marker on an address that is already the default does nothing; any
                // other row asks for confirmation first.
                if (!infoBean.isIsChangYong()) {
                    mChangeDefaultDialog = new CustomDialog.Builder(mContext, 2)
                            .setBody(mContext.getString(R.string.change_default_address))
                            .setCancleText("取消").setOKText("确定")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Sends type 1 with the tapped row's table ID; the dialog
                                    // stays open here and is closed in showResult once the
                                    // presenter answers.
                                    changeDefaultAddress(view, position, tableId, 1);
                                }
                            }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).creatDialog();
                    mChangeDefaultDialog.show();
                }
            }

            @Override
            public void onAdditeClick(View view, int position) {
                ReceiverAddressBean.InfoBean infoBean = mdatas.get(position);
                Bundle bundle = new Bundle();
                // The tapped row goes in as "CURRENT_ADDRESS" so the add screen opens with that
                // address; province and city data is added only once it has loaded.
                bundle.putSerializable("CURRENT_ADDRESS", infoBean);
                if (mAddressBean != null) {
                    bundle.putSerializable("DATA", mAddressBean);
                }
                readyGo(AddAddressActivity.class, bundle);
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void ondeleteClick(View view, int position) {
                ReceiverAddressBean.InfoBean infoBean = mdatas.get(position);
                // The table ID is read when the dialog opens, so the confirm callback deletes the
                // row that was tapped even if mdatas is refilled while the dialog is showing.
                final int id = infoBean.getTableId();
                mDeleteAddressDialog = new CustomDialog.Builder(mContext, 2)
                        .setBody("确定要删除此收货地址么？")
                        .setCancleText("取消").setOKText("确定")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is not dismissed here; showResult dismisses it after
                                // the presenter reports back.
                                p.deleteAddress(id);
                            }
                        }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).creatDialog();
                mDeleteAddressDialog.show();

            }
        });


    }

    private void changeDefaultAddress(View view, int position, int tableId, int type) {
        p.changeDefaultAddress(tableId, type);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        // Only the exact string "evenbus_tag_refresh" reloads; any other string event is ignored.
        if (s.equals("evenbus_tag_refresh")) {
            refreshData();
        }
    }

    @Override
    public void showReceivingAddress(List<ReceiverAddressBean.InfoBean> data) {
        // A null list is treated as empty, so old rows are removed instead of staying on screen.
        if (data == null) {
            mdatas.clear();
        } else {
            mdatas.clear();
            mdatas.addAll(data);
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(BaseResult baseResult) {
        // Whichever confirmation dialog started the request is dismissed and dropped. The list is
        // then reloaded so it reflects the delete or the new default.
        if (mDeleteAddressDialog != null) {
            mDeleteAddressDialog.dismiss();
            mDeleteAddressDialog = null;
        }
        if (mChangeDefaultDialog != null) {
            mChangeDefaultDialog.dismiss();
            mChangeDefaultDialog = null;
        }
        refreshData();
    }

    protected void refreshData() {
        // Both requests go out only when the default page's show() returns true; otherwise nothing
        // is requested.
        if (defaultPage.show()) {
            p.getReceivingAddressData(TGConfig.getUserID());
            p.getCityData();
        }
    }

    @Override
    public void showProvinceAndCity(AddressBean data) {
        mAddressBean = data;
    }

    @OnClick(R.id.add_receiving_address)
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils flags as repeats for this view ID are ignored, so one press
        // opens only one add screen.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        Bundle bundle = new Bundle();
        if (mAddressBean != null) {
            bundle.putSerializable("DATA", mAddressBean);
        }
        readyGo(AddAddressActivity.class, bundle);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only a launch with type "PersonalCenter" sets RESULT_OK, with an empty intent,
            // before finishing; other launches finish without setting a result.
            if ("PersonalCenter".equals(Type)) {
                Intent mIntent = new Intent();
                this.setResult(RESULT_OK, mIntent);//把一个数据返回去
            }
            // Back finishes the activity here and is not passed on to super.
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
