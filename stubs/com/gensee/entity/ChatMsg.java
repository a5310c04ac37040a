// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.entity;

/**
 * One chat message: plain content, rich text, a message type and its id. Sender fields are
 * filled in for messages that come from the room; a message built by the app has none.
 */
public class ChatMsg {

    private final String content;
    private final String richText;
    private final int type;
    private final String id;
    private String sender;
    private long senderId;
    private int senderRole;

    public ChatMsg(String content, String richText, int type, String id) {
        this.content = content;
        this.richText = richText;
        this.type = type;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getRichText() {
        return richText;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /** The id of the chat this message belongs to; the same as {@link #getId()}. */
    public String getChatId() {
        return id;
    }

    /** Set by the room on a message it delivers. */
    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public String getSender() {
        return sender;
    }

    public long getSenderId() {
        return senderId;
    }

    public int getSenderRole() {
        return senderRole;
    }
}
