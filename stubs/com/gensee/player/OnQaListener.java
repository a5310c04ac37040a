// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.player;

/**
 * Question-and-answer events of a joined {@link Player}. Answers need a Gensee server, so the
 * stand-in never sends these.
 */
public interface OnQaListener {

    void onQa(String id, String topic, String questioner, String questionerPic, String answer,
              String answerer, int replyId, int isOpen, long time, boolean isRead);

    void onQaMute(boolean mute);

    void onRoomMute(boolean mute);
}
