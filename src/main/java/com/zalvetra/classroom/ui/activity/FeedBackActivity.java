/*
 * Runs a feedback screen where the user picks one of three categories, types a message and submits
 * it, after which a success layout replaces the screen. initView preselects category 1 through
 * change, which restyles the three category buttons and stores the choice in selected. A text
 * watcher keeps the submit color, a length counter and a 200-character cap in step with the input.
 * onClick checks the minimum length, then passes a user name, the category number as text and the
 * message to p.sendYiJian.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.presenter.FeedBackPresenter;
import com.zalvetra.classroom.mvp.view.FeedBackView;
import com.zalvetra.classroom.utils.TGConfig;

public class FeedBackActivity extends BaseMVPActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_kecheng)
    ImageView ivKecheng;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.btn_kecheng_jianyi)
    LinearLayout btnKechengJianyi;
    @BindView(R.id.iv_gongneng)
    ImageView ivGongneng;
    @BindView(R.id.tv_gongneng)
    TextView tvGongneng;
    @BindView(R.id.btn_gongneng_jianyi)
    LinearLayout btnGongnengJianyi;
    @BindView(R.id.iv_kadun)
    ImageView ivKadun;
    @BindView(R.id.btn_kadun_bengkui)
    LinearLayout btnKadunBengkui;
    @BindView(R.id.et_yijian)
    EditText etYijian;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_kadun)
    TextView tvKadun;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;

    /**
     * Holds the current category, 1 to 3. It starts at -1 so the first change(1) is never skipped
     * by the equality check, and it is sent as text, e.g. "2".
     */
    private int selected = -1;
    /**
     * This cap is enforced by the watcher, but the counter label writes the literal 200 rather
     * than this field, so the two must be changed together.
     */
    private int MAX_NUM = 200;
    /**
     * Messages shorter than this leave submit in tg_color6 and are ignored by onClick.
     */
    private int MIN_NUM = 5;

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }


    @Override
    public void onEvent(String event) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        change(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etYijian.addTextChangedListener(watcher);
    }

    /**
     * Swaps the content view for the success layout. Its close and finish buttons both leave the
     * screen through onBackPressed, while the earlier bound fields keep pointing at the replaced
     * views.
     */
    @Override
    public void showResult(BaseResult result) {
        setContentView(R.layout.activity_feedback_succeed);
        findViewById(R.id.iv_close).setOnClickListener(listener);
        findViewById(R.id.btn_finish).setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Runs after every edit, including the edit made by its own delete call, which re-enters
        // this method. Pasting 250 characters sets tg_color1 and trims to 200, and both the nested
        // pass and the outer pass then write 200/200.
        @Override
        public void afterTextChanged(Editable editable) {
            // Below MIN_NUM, e.g. 4 characters, the button gets tg_color6; 5 or more gets
            // tg_color1, which matches the check in onClick.
            if (editable.length() < MIN_NUM) {
                btnSubmit.setTextColor(getResources().getColor(R.color.tg_color6));
            } else {
                btnSubmit.setTextColor(getResources().getColor(R.color.tg_color1));
            }
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            // The length is read after trimming, so the label never goes above 200/200.
            tvZishu.setText(editable.length()+"/"+"200");
        }
    };

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                String yijian = etYijian.getText().toString();
                // Empty or too-short text returns silently with no message; only the button color
                // hints at the limit.
                if (TextUtils.isEmpty(yijian)) return;
                if (yijian.length() < MIN_NUM) return;
                String user_name = TGConfig.getUserPhone();
                // TextUtils.isEmpty also treats null as empty, so a missing or blank stored phone
                // is sent as anonymous.
                if (TextUtils.isEmpty(user_name)) user_name = "anonymous";
                // Submit is not disabled after this call, so each further accepted tap sends the
                // message again until showResult swaps the layout.
                p.sendYiJian(user_name, String.valueOf(selected), yijian);
                break;
        }
    }

    /**
     * Maps each category button to its number 1, 2 or 3; any other id leaves the selection
     * unchanged.
     */
    @OnClick({R.id.btn_kecheng_jianyi, R.id.btn_gongneng_jianyi, R.id.btn_kadun_bengkui})
    public void choose(View view) {
        switch (view.getId()) {
            case R.id.btn_kecheng_jianyi:
                change(1);
                break;
            case R.id.btn_gongneng_jianyi:
                change(2);
                break;
            case R.id.btn_kadun_bengkui:
                change(3);
                break;
        }
    }

    // 1: course suggestion, 2: feature suggestion, 3: lag or crash
    private void change(int position) {
        // Tapping the current category again does nothing. Each case sets all three backgrounds,
        // icons and label colors, so the previous highlight need not be known.
        if (selected != position) {
            switch (position) {
                case 1:
                    btnKechengJianyi.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                    btnGongnengJianyi.setBackgroundColor(getResources().getColor(R.color.tg_color8));
                    btnKadunBengkui.setBackgroundColor(getResources().getColor(R.color.tg_color8));
                    ivKecheng.setImageResource(R.drawable.kechengjianyi_red);
                    ivGongneng.setImageResource(R.drawable.gongnengjianyi_gray);
                    ivKadun.setImageResource(R.drawable.kadun_gray);
                    tvKecheng.setTextColor(getResources().getColor(R.color.tg_color1));
                    tvGongneng.setTextColor(getResources().getColor(R.color.tg_color4));
                    tvKadun.setTextColor(getResources().getColor(R.color.tg_color4));
                    break;
                case 2:
                    btnKechengJianyi.setBackgroundColor(getResources().getColor(R.color.tg_color8));
                    btnGongnengJianyi.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                    btnKadunBengkui.setBackgroundColor(getResources().getColor(R.color.tg_color8));
                    ivKecheng.setImageResource(R.drawable.kechengjianyi_gray);
                    ivGongneng.setImageResource(R.drawable.gongnengjianyi_red);
                    ivKadun.setImageResource(R.drawable.kadun_gray);
                    tvKecheng.setTextColor(getResources().getColor(R.color.tg_color4));
                    tvGongneng.setTextColor(getResources().getColor(R.color.tg_color1));
                    tvKadun.setTextColor(getResources().getColor(R.color.tg_color4));
                    break;
                case 3:
                    btnKechengJianyi.setBackgroundColor(getResources().getColor(R.color.tg_color8));
                    btnGongnengJianyi.setBackgroundColor(getResources().getColor(R.color.tg_color8));
                    btnKadunBengkui.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                    ivKecheng.setImageResource(R.drawable.kechengjianyi_gray);
                    ivGongneng.setImageResource(R.drawable.gongnengjianyi_gray);
                    ivKadun.setImageResource(R.drawable.kadun_red);
                    tvKecheng.setTextColor(getResources().getColor(R.color.tg_color4));
                    tvGongneng.setTextColor(getResources().getColor(R.color.tg_color4));
                    tvKadun.setTextColor(getResources().getColor(R.color.tg_color1));
                    break;
            }
            // Updated last and only inside the guard, so the next call compares against the
            // styling now on screen.
            selected = position;
        }
    }
}
