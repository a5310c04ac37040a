/*
 * Walks the user through guide images one tap at a time: a tap anywhere on the layout moves to the
 * next image, and a tap on the last step calls the dismiss listener. onClick and showStep share
 * mCurrentStep, so after a jump with showStep, later taps continue from that step.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;

/**
 * 学习指引控件
 */
public class StudyGuideLayout extends FrameLayout implements View.OnClickListener{

    ImageView ivStudy;
    ImageView ivPackage;
    ImageView ivAddTag;
    ImageView ivSetup;

    private int mCurrentStep = 0;
    /**
     * Step count. onClick treats MaxStep - 1 as the last step, so the default of 3 matches cases 0
     * to 2 in showStep.
     */
    private int MaxStep = 3;
    private OnDismisListener mOnDismisListener;

    public StudyGuideLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_study_guide,this);
        ivStudy = (ImageView) findViewById(R.id.iv_study);
        ivPackage = (ImageView) findViewById(R.id.iv_package);
        ivAddTag = (ImageView) findViewById(R.id.iv_add_tag);//暂无
        ivSetup = (ImageView) findViewById(R.id.iv_setup);
        // The listener is set on the whole layout, so a tap anywhere inside it advances the guide.
        setOnClickListener(this);
    }

    public void setMaxStep(int maxStep){
        MaxStep = maxStep;
    }
    @Override
    public void onClick(View v) {
        // With MaxStep 3, taps move the step from 0 to 1 and then to 2. The third tap finds 2 < 2
        // false and calls onDismiss. The step is not reset, so each later tap calls onDismiss
        // again.
        if (mCurrentStep < MaxStep - 1) {
            showStep(++mCurrentStep);
        } else {
            if (mOnDismisListener != null) {
                mOnDismisListener.onDismiss();
            }
        }
    }

    public void showStep(int step){
        mCurrentStep = step;
        // All three images are hidden first, so at most one is visible. Any step other than 0, 1
        // or 2 leaves none shown.
        ivStudy.setVisibility(GONE);
        ivPackage.setVisibility(GONE);
        ivSetup.setVisibility(GONE);
        switch (step){
            case 0:
                ivStudy.setVisibility(VISIBLE);
                break;
            case 1:
                ivPackage.setVisibility(VISIBLE);
                break;
            case 2:
                ivSetup.setVisibility(VISIBLE);
                break;
            default:
                break;
        }

    }


    public void setOnDismisListener(OnDismisListener onDismisListener) {
        mOnDismisListener = onDismisListener;
    }




    public interface OnDismisListener {

        void onDismiss();

    }

}
