/*
 * Shows a call invitation dialog whose text and image depend on the call type, and forwards button
 * and back presses to an InviteDialogOnClick. Before answering, accept and reject are offered;
 * onTheLine switches to the in-call state with minimize and hang-up and changes what back does.
 */
package com.zalvetra.classroom.customView;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;

public class InviteDialog extends Dialog implements View.OnClickListener {

    private ImageView btn_minimize;
    private TextView btn_hangup;
    private TextView btn_accept;
    private TextView btn_reject;
    private TextView tv_des;
    private ImageView iv_bg;

    private Context mContext;
    private int mType;

    /**
     * Codes compared with mType in initView; any value other than 1 or 2 falls to the mixed audio
     * and video text.
     */
    int INVITE_AUIDO = 1;
    int INVITE_VIDEO = 2;
    int INVITE_MUTI = 3;

    private InviteDialogOnClick inviteDialogOnClick;

    /**
     * Set by onTheLine; decides whether back minimizes or hangs up.
     */
    private boolean onTheLine = false;

    public InviteDialog(@NonNull Context context,int type) {
        super(context, R.style.Dialog);
        mContext = context;
        mType = type;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite,null);
        btn_minimize = rootView.findViewById(R.id.btn_minimize);
        btn_hangup = rootView.findViewById(R.id.btn_hangup);
        btn_reject = rootView.findViewById(R.id.btn_reject);
        btn_accept = rootView.findViewById(R.id.btn_accept);
        tv_des = rootView.findViewById(R.id.tv_des);
        iv_bg = rootView.findViewById(R.id.iv_bg);

        String desText;
        // Type 1 shows the voice text and image, 2 the video ones, and anything else the mixed
        // text with the video image.
        if(mType == INVITE_AUIDO){
            desText = mContext.getString(R.string.live_invite_details,"语音");
            iv_bg.setImageResource(R.drawable.icon_live_voice);
        }else if(mType == INVITE_VIDEO){
            desText = mContext.getString(R.string.live_invite_details,"视频");
            iv_bg.setImageResource(R.drawable.icon_live_video);
        }else{
            desText = mContext.getString(R.string.live_invite_details,"音视频");
            iv_bg.setImageResource(R.drawable.icon_live_video);
        }
        tv_des.setText(desText);

        btn_hangup.setOnClickListener(this);
        btn_accept.setOnClickListener(this);
        btn_minimize.setOnClickListener(this);
        btn_reject.setOnClickListener(this);

        // Only outside touches are blocked; back still reaches onBackPressed below.
        setCanceledOnTouchOutside(false);

        setContentView(rootView);
    }

    public void setInviteDialogOnClick(InviteDialogOnClick inviteDialogOnClick) {
        this.inviteDialogOnClick = inviteDialogOnClick;
    }

    public void onTheLine(){
        onTheLine = true;
        btn_minimize.setVisibility(View.VISIBLE);
        btn_hangup.setVisibility(View.VISIBLE);
        btn_accept.setVisibility(View.GONE);
        btn_reject.setVisibility(View.GONE);
        tv_des.setText("通话中");

        // Loads the in-call image into the same background view, replacing the type image set in
        // initView.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext).load(R.drawable.icon_live_voice_ing).apply(requestOptions).into(iv_bg);
    }

    @Override
    public void onClick(View v) {
        // Hang-up and reject share one callback; the listener must be set before any button is
        // pressed.
        switch (v.getId()){
            case R.id.btn_minimize:
                inviteDialogOnClick.minimizeOnClick();
                break;
            case R.id.btn_hangup:
            case R.id.btn_reject:
                inviteDialogOnClick.hangupOnClick();
                break;
            case R.id.btn_accept:
                inviteDialogOnClick.acceptOnClick();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(onTheLine){
            inviteDialogOnClick.minimizeOnClick();
        }else{
            inviteDialogOnClick.hangupOnClick();
        }
    }

    public interface InviteDialogOnClick{
        void minimizeOnClick();
        void hangupOnClick();
        void acceptOnClick();
    }

}
