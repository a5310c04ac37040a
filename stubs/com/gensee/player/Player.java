// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.player;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;

/**
 * Gensee room player. There is no Gensee server behind this stand-in: join reports onJoin with
 * the success code when domain, room number and nickname are given, otherwise onErr with the
 * incomplete-parameters code. After that, requests that take an OnTaskRet are answered as
 * succeeded while joined and as failed otherwise. The only room event is the public chat of
 * another member, handed in through receivePublicChat.
 * All results are posted to the main thread; leave and release end the session and drop anything
 * not yet delivered.
 */
public class Player {

    /** onJoin result: joined. */
    private static final int JOIN_OK = 6;
    /** onErr code: the InitParam lacks a required value. */
    private static final int ERR_PARAM_INCOMPLETE = -107;

    private Handler mainHandler;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private LocalTextureVideoView localVideoView;
    private OnChatListener chatListener;
    private OnQaListener qaListener;
    private OnPlayListener playListener;
    private UserInfo selfInfo;
    private boolean joined;
    private String roomId;
    /** The players joined to a room, which its chat reaches. */
    private static final List<Player> JOINED = new ArrayList<>();
    private boolean audioMuted;
    private boolean videoMuted;

    public void setGSVideoView(GSVideoView view) {
        this.videoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        this.docView = view;
    }

    public void setLocalVideoView(LocalTextureVideoView view) {
        this.localVideoView = view;
    }

    public void setOnChatListener(OnChatListener listener) {
        this.chatListener = listener;
    }

    public void setOnQaListener(OnQaListener listener) {
        this.qaListener = listener;
    }

    public void join(Context context, final InitParam initParam, final OnPlayListener listener) {
        this.playListener = listener;
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (initParam == null || TextUtils.isEmpty(initParam.getDomain())
                        || TextUtils.isEmpty(initParam.getLiveId())
                        || TextUtils.isEmpty(initParam.getNickName())) {
                    if (listener != null) {
                        listener.onErr(ERR_PARAM_INCOMPLETE);
                    }
                    return;
                }
                joined = true;
                roomId = initParam.getLiveId();
                JOINED.add(Player.this);
                selfInfo = new UserInfo(0, initParam.getNickName());
                if (listener != null) {
                    listener.onJoin(JOIN_OK);
                }
            }
        });
    }

    /**
     * The joined user, or null before a successful join and after leave.
     */
    public UserInfo getSelfInfo() {
        return selfInfo;
    }

    public void handUp(boolean up, OnTaskRet ret) {
        answer(ret);
    }

    /**
     * Sends a public chat message. With no room to carry it, the message goes nowhere and only the
     * send result is reported; the app lists its own message on success.
     */
    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        answer(ret);
    }

    /**
     * Another member's public chat in the room with this live id: every player joined to it
     * passes the message on to its chat listener.
     */
    public static void receivePublicChat(String liveId, final ChatMsg msg) {
        for (final Player player : new ArrayList<>(JOINED)) {
            if (liveId.equals(player.roomId)) {
                player.handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (player.joined && player.chatListener != null) {
                            player.chatListener.onChatWithPublic(msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks a question; the app lists it itself, and no answer ever comes.
     */
    public void question(String id, String content) {
    }

    public void rollCallAck(boolean accept, OnTaskRet ret) {
        answer(ret);
    }

    public void inviteAck(int type, boolean accept, OnTaskRet ret) {
        answer(ret);
    }

    public void openMic(Context context, boolean open, OnTaskRet ret) {
        answer(ret);
    }

    public void openCamera(Context context, boolean open, OnTaskRet ret) {
        answer(ret);
    }

    /**
     * Mutes (true) or unmutes (false) the room audio; the app mutes while paused.
     */
    public void audioSet(boolean mute) {
        this.audioMuted = mute;
    }

    /**
     * Mutes (true) or unmutes (false) the room video; the app mutes while paused.
     */
    public void videoSet(boolean mute) {
        this.videoMuted = mute;
    }

    /**
     * Leaves the room without reporting onLeave (the app calls this while being destroyed).
     */
    public void leave() {
        joined = false;
        JOINED.remove(this);
        selfInfo = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Leaves and lets go of the views and listeners.
     */
    public void release(Context context) {
        leave();
        videoView = null;
        docView = null;
        localVideoView = null;
        chatListener = null;
        qaListener = null;
        playListener = null;
    }

    private void answer(final OnTaskRet ret) {
        if (ret == null) {
            return;
        }
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (joined) {
                    ret.onTaskRet(true, 0, "ok");
                } else {
                    ret.onTaskRet(false, -1, "not joined");
                }
            }
        });
    }

    private Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
