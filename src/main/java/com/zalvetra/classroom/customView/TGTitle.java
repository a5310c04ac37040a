/*
 * Builds a title bar from XML attributes. The constructor inflates the layout, finds the child
 * views, reads the styled attributes into the title, right text, images and visibilities, and then
 * binds the clicks. Back clicks and right-side clicks, whether on the text or the image, go to one
 * TitleListener after a repeat-click check. An attribute value of -1 means "not set" and leaves
 * the inflated default alone. The public setters change the same views later.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

/**
 * 标题自定义控件
 */
public class TGTitle extends RelativeLayout implements View.OnClickListener {

    //图片按钮返回键和右边键
    private ImageView btn_back;
    private TextView tv_title;
    private TextView tv_right;
    public TextView getTv_right() {
        return tv_right;
    }
    private ImageView btn_right;
    private View bottom_line;
    /**
     * Only one listener is held at a time. While it is null, clicks pass the repeat check and are
     * then ignored.
     */
    private TitleListener mTitleListener;


    public TGTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        //初始化控件
        initUI();
        //获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TGTitle);

        // Attribute indices follow the order of R.styleable.TGTitle; getText returns null when the
        // title attribute is missing, so the conversion is skipped then.
        CharSequence titleText = typedArray.getText(5);
        String title = titleText == null ? null : titleText.toString();//得到文本
        // When the color attribute is missing, this fixed fallback is still applied, because
        // setTitle always sets the color.
        @ColorInt int txtcolor = typedArray.getColor(3, Color.parseColor("#222222"));//得到文本颜色
        //得到文本大小。。。。。px单位
        float txtSize = typedArray.getDimensionPixelSize(4, -1);
        CharSequence rightText = typedArray.getText(0);
        setTitle(title, txtcolor, txtSize);
        // A null or empty right text hides tv_right entirely.
        setRightText(rightText);
        //如果设置了返回按钮的图片
        int id = typedArray.getResourceId(1, -1);
        if (id != -1) {
            btn_back.setImageResource(id);
        }
        //返回控件的隐藏状态
        int mBackBtn_visibility = typedArray.getInt(6,-1);
        if(mBackBtn_visibility!=-1){
            btn_back.setVisibility(getVisibility(mBackBtn_visibility));
        }

        //如果设置右边图片
        int rightImageid = typedArray.getResourceId(2, -1);
        if(rightImageid != -1 ){
            btn_right.setImageResource(rightImageid);
        }

        int btnRightVisibility = typedArray.getInt(8,-1);
        if(btnRightVisibility!=-1){
            btn_right.setVisibility(getVisibility(btnRightVisibility));
        }

        int  mBottomLineVisibility = typedArray.getInt(7,-1);
        if(mBottomLineVisibility!=-1){
            bottom_line.setVisibility(getVisibility(mBottomLineVisibility));
        }

        // All attribute reads happen above this call, and typedArray is not touched afterwards.
        typedArray.recycle();//回收

        // This must run after initUI, since before that call the view fields are still null.
        initListener();//首次绑定
    }



    private void setShadow(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundColor(Color.WHITE);
            setElevation(DensityUtil.dip2px(context,15));
            //阴影颜色
            setOutlineSpotShadowColor(Color.parseColor("#21818080"));
        }
    }

    public void setRightText(CharSequence rightText){
        if(!TextUtils.isEmpty(rightText)){
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightText);
        }else{
            tv_right.setVisibility(GONE);
        }
    }

    /**
     * Maps attribute codes to View constants: 0 to VISIBLE, 1 to INVISIBLE and 2 to GONE. Any
     * other code falls through and yields VISIBLE.
     */
    private int getVisibility(int visibility) {
        int visible = View.VISIBLE;
        switch (visibility) {
            case 0:
                visible = VISIBLE;
                break;
            case 1:
                visible = INVISIBLE;
                break;
            case 2:
                visible = GONE;
                break;
        }
        return visible;
    }


    private void initListener() {
        btn_right.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    private void initUI() {
        btn_back = (ImageView) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_right = (ImageView) findViewById(R.id.btn_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        bottom_line = findViewById(R.id.bottom_line);
    }

    /**
     * Called only by the constructor. The color is always applied, and the size only when it is
     * not the -1 marker.
     */
    private void setTitle(String title, @ColorInt int color, float txtSize) {
        tv_title.setText(title);
        tv_title.setTextColor(color);
        // The pixel size from the attribute is handed to setTextSize with the pixel unit.
        if(txtSize!=-1){//说明设置了值
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }

    }
    public void setTitle(String title) {
        tv_title.setText(title);
    }
    public void setTitle(int resourceId) {
        tv_title.setText(resourceId);
    }

    /**
     * Returns the text trimmed, e.g. a title of " Notes " comes back as "Notes".
     */
    public String getTitle(){
        return tv_title.getText().toString().trim();
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE directly, not the 0 to 2 attribute codes.
     */
    public void setBtn_backVisibility(int visiblity) {
        btn_back.setVisibility(visiblity);
    }

    public void setBtn_rightVisiblity(int visiblity) {
        btn_right.setVisibility(visiblity);
    }

    public void setBtn_backResourceId(int resourceId) {
        btn_back.setImageResource(resourceId);
    }

    public void setBtn_rightResourceId(int resourceId) {
        btn_right.setImageResource(resourceId);
    }

    @Override
    public void onClick(View v) {
        // When NoDoubleClickUtils.isDoubleClick returns true for this view id, the click is
        // dropped before it reaches the listener.
        if(NoDoubleClickUtils.isDoubleClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                if (mTitleListener != null) {
                    mTitleListener.onBack();
                }

                break;
            // The right text and the right image both lead to onRight, so the listener cannot tell
            // which one was pressed.
            case R.id.tv_right:
            case R.id.btn_right:
                if (mTitleListener != null) {
                    mTitleListener.onRight();
                }
                break;
        }

    }

    public void setTitleListener(TitleListener titleLister) {
        mTitleListener = titleLister;
    }

    /**
     * 回调接口
     */
    public interface TitleListener {
        void onBack();

        void onRight();
    }


}
