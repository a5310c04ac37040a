package com.zalvetra.classroom.bean;

/**
 * One public chat message of a live class: the sender's name and the text. The app sends its text
 * as "#start" + the sender's avatar URL + "#end" + the message; such a text is split into the two.
 * Without an avatar URL the sender gets one of five built-in portraits (0-4), the same one for the
 * same name.
 */
public class ChatItemBeen {
    private String chatName;
    private String chatMessage;
    private String imgUrl;
    private int touXiang;

    public ChatItemBeen(String chatName, String chatMessage) {
        // Null names and messages are replaced, so the hashCode and indexOf calls below cannot
        // throw.
        this.chatName = chatName == null ? "" : chatName;
        this.chatMessage = chatMessage == null ? "" : chatMessage;
        int end = this.chatMessage.indexOf("#end");
        // Example: "#startX#endhi" gives imgUrl "X" and message "hi". Without the markers imgUrl
        // stays null.
        if (this.chatMessage.startsWith("#start") && end >= 0) {
            imgUrl = this.chatMessage.substring("#start".length(), end);
            this.chatMessage = this.chatMessage.substring(end + "#end".length());
        }
        // The remainder is taken before abs. This keeps the result in 0-4 even when hashCode is
        // Integer.MIN_VALUE.
        this.touXiang = Math.abs(this.chatName.hashCode() % 5);
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getTouXiang() {
        return touXiang;
    }
}
