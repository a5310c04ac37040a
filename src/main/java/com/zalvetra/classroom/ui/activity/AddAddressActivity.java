/*
 * Screen for entering or editing an address. It pre-fills the form from an optional
 * CURRENT_ADDRESS extra and builds a two-level province and city picker from the DATA extra. It
 * then checks the form and hands an AddAddressRequest to the presenter. The prefill and the picker
 * both write mCurrentPid and mCurrentCid, which saveAddress reads, so the ids sent come from the
 * last pick or from the edited address. After a result it posts a refresh tag on EventBus and
 * closes.
 */
package com.zalvetra.classroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.AddAddressRequest;
import com.zalvetra.classroom.bean.AddressBean;
import com.zalvetra.classroom.bean.CityBean;
import com.zalvetra.classroom.bean.ProvinceBean;
import com.zalvetra.classroom.bean.ReceiverAddressBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.AddAddressPresenter;
import com.zalvetra.classroom.mvp.view.AddAddressView;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends BaseMVPActivity<AddAddressView, AddAddressPresenter> implements AddAddressView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_phone_num)
    EditText tvPhoneNum;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_detail_address)
    EditText tvDetailAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Kept parallel to citys: the province at index i has its cities in citys.get(i), which is the
     * shape the two-level picker takes.
     */
    private ArrayList<ProvinceBean> provinceItems = new ArrayList<>();
    /**
     * A fresh list is made for each province and handed to citys, so this field only ever points
     * at the last province's cities.
     */
    private ArrayList<CityBean> cityItems = null;
    private ArrayList<ArrayList<CityBean>> citys = new ArrayList<>();
    /**
     * Province and city ids sent on save; they stay 0 until the edited address or a picker choice
     * sets them.
     */
    private long mCurrentPid;
    private long mCurrentCid;
    private AddressBean mData;
    /**
     * Sent as the address record id: 0 when no CURRENT_ADDRESS was passed, the edited address's id
     * otherwise.
     */
    private int mTableID;


    private OptionsPickerView mPvCustomOptions;

    @Override
    protected AddAddressPresenter initPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initView() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                AddAddressActivity.this.onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        //获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        // Without extras the form opens empty and mData stays null, so no picker is built and
        // tapping the city field does nothing.
        if (null != bundle) {
            ReceiverAddressBean.InfoBean currentAddress = (ReceiverAddressBean.InfoBean) bundle.getSerializable("CURRENT_ADDRESS");
            if (null != currentAddress) {
                tvUserName.setText(currentAddress.getShouHuoRen());
                tvPhoneNum.setText(currentAddress.getMobile());
                // Province and city names are joined with no separator, the same form the picker's
                // select listener writes, so the city text looks alike either way.
                tvCity.setText(currentAddress.getShengName() + currentAddress.getShiName());
                tvDetailAddress.setText(currentAddress.getDiZhi());
                mTableID = currentAddress.getTableId();
                mCurrentPid = currentAddress.getShengId();
                mCurrentCid = currentAddress.getShiId();
            } else {
                mTableID = 0;
            }
            mData = (AddressBean) bundle.getSerializable("DATA");
        }

        //获取地址选项
        getOptionData();
    }

    private void getOptionData() {
        // Called once from initView; a second call would append every province again, as the lists
        // are never cleared.
        if (null != mData) {
            List<AddressBean.InfoBean> info = mData.getInfo();

            for (int i = 0; i < info.size(); i++) {
                AddressBean.InfoBean infoBean = info.get(i);
                //获取省份集合
                provinceItems.add(new ProvinceBean(infoBean.getShengId(), infoBean.getShengName()));

                //获取城市集合
                List<AddressBean.InfoBean.CityRecordListBean> cityRecordList = infoBean.getCityRecordList();
                cityItems = new ArrayList<>();
                for (int j = 0; j < cityRecordList.size(); j++) {
                    AddressBean.InfoBean.CityRecordListBean cityRecordListBean = cityRecordList.get(j);
                    cityItems.add(new CityBean(cityRecordListBean.getShiId(), cityRecordListBean.getShiName()));
                }
                // Example: provinces [A, B] where B has cities [x, y] give provinceItems [A, B]
                // and citys [A's cities, [x, y]].
                citys.add(cityItems);
            }


            //条件选择器
            initCustomOptionPicker();
        }
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // options1 indexes the province and option2 the city inside citys.get(options1); e.g. 1
        // and 0 pick province B and its first city, show B's name followed by that city's name,
        // and store both ids for saveAddress.
        mPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = provinceItems.get(options1).getPickerViewText()
                        + citys.get(options1).get(option2).getName();
                mCurrentPid = provinceItems.get(options1).getId();
                mCurrentCid = citys.get(options1).get(option2).getId();
                tvCity.setText(tx);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
                        final TextView tvConfirme = (TextView) v.findViewById(R.id.tv_confirme);
                        tvConfirme.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current positions to the select
                                // listener above, which fills tvCity and the ids; cancel below
                                // only closes the picker and leaves them as they were.
                                mPvCustomOptions.returnData();
                                mPvCustomOptions.dismiss();
                            }
                        });
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .build();
        // Giving citys as the second level links the wheels, so the city wheel shows the list of
        // whichever province is selected.
        mPvCustomOptions.setPicker(provinceItems, citys);//添加数据源
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    @Override
    public void showAddAddressResult() {
        EventBusUtil.sendEvent("evenbus_tag_refresh");
        onBackPressed();
    }

    @OnClick({R.id.tv_city, R.id.delete_user_name, R.id.delete_phone_num, R.id.delete_detail_address, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city://选择城市
                // The soft keyboard is closed first so it does not sit over the picker when it
                // opens.
                if (TGCommonUtils.isSoftInputShow(this)) {
                    TGCommonUtils.closeKeybord(tvPhoneNum, mContext);
                }
                // Null when no DATA extra was given, since the picker is only built in
                // getOptionData.
                if (mPvCustomOptions != null) {
                    mPvCustomOptions.show();
                }
                break;
            case R.id.delete_user_name:
                tvUserName.setText("");
                break;
            case R.id.delete_phone_num:
                tvPhoneNum.setText("");
                break;
            case R.id.delete_detail_address:
                tvDetailAddress.setText("");
                break;
            case R.id.tv_save:
                saveAddress();
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure with a toast, so one tap shows at
     * most one message.
     */
    private void saveAddress() {
        String userName = tvUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showClassical("请填写收货人");
            return;
        }
        String phoneNum = tvPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showClassical("请填写手机号");
            return;
        }
        // Only the length is checked after trimming: a ten-digit number is rejected, but any
        // eleven characters pass here.
        if (phoneNum.length() != 11) {
            ToastUtils.showClassical("手机号格式不正确");
            return;
        }
        String city = tvCity.getText().toString().trim();
        // tvCity only gets text from the prefill or a picker choice, and both of those also set
        // mCurrentPid and mCurrentCid.
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showClassical("请填写城市");
            return;
        }
        String addressDetail = tvDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showClassical("填写详细地址");
            return;
        }
        String userId = TGConfig.getUserTableId();

        // The user id string is parsed as an int, and the long province and city ids are narrowed
        // to int for the request.
        AddAddressRequest addAddressRequest = new AddAddressRequest(Integer.parseInt(userId), userName, mTableID,
                addressDetail, (int) mCurrentPid, (int) mCurrentCid, phoneNum);

        p.getAddAddressResult(addAddressRequest);
    }
}
