// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

/**
 * Chat events of a joined {@link Player}. Room chat needs a Gensee server, so the stand-in never
 * sends these.
 */
public interface OnChatListener {

    void onPublish(boolean publishing);

    void onChatWithPerson(ChatMsg msg);

    void onChatcensor(String type, String id);

    void onChatWithPublic(ChatMsg msg);

    void onMute(boolean mute);

    void onReconnection();

    void onRoomMute(boolean mute);

    void onStuPriChat(boolean allowed);
}
