// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

/**
 * Room events of a joined {@link Player}. The stand-in reports onJoin and onErr; the other events
 * need a Gensee server and never come.
 */
public interface OnPlayListener {

    void onJoin(int result);

    void onAudioLevel(int level);

    void onCaching(boolean caching);

    void onCameraNotify(int state);

    void onDocSwitch(int docType, String docName);

    void onEvent(String event);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int ret, String fileUrl, String fileName);

    void onGetUserInfo(UserInfo[] users);

    void onGotoPay(PayInfo payInfo);

    void onIdcList(List<PingEntity> idcList);

    /** An audio (1) or video (2) call invite from the teacher is opened (true) or closed. */
    void onInvite(int type, boolean isOpen);

    void onLeave(int reason);

    void onErr(int errCode);

    void onLiveInfo(LiveInfo liveInfo);

    void onLiveText(String language, String text);

    void onLottery(int cmd, String prizeName);

    void onMicNotify(int state);

    void onModuleFocus(int module);

    void onPageSize(int pageNum, int width, int height);

    void onPublicMsg(BroadCastMsg msg);

    void onPublish(boolean publishing);

    void onReconnecting();

    void onRedBagTip(RewardResult result);

    void onRewordEnable(boolean enable, boolean canReword);

    void onRollcall(int seconds);

    void onRosterTotal(int total);

    void onScreenStatus(boolean sharing);

    void onSubject(String subject);

    void onThirdVote(String url);

    void onUserJoin(UserInfo user);

    void onUserLeave(UserInfo user);

    void onUserUpdate(UserInfo user);

    void onVideoBegin();

    void onVideoDataNotify();

    void onVideoEnd();

    void onVideoSize(int width, int height, boolean isAs);
}
