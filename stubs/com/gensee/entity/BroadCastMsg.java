// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.entity;

/**
 * A broadcast notice from the room: its text, the sender's id and the send time in seconds.
 */
public class BroadCastMsg {

    private final String content;
    private final long senderId;
    private final long time;

    public BroadCastMsg(String content, long senderId, long time) {
        this.content = content;
        this.senderId = senderId;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "BroadCastMsg{senderId=" + senderId + ", time=" + time + ", content=" + content + "}";
    }
}
