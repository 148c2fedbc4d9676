// Stand-in for NetEase AVChat's room answer (a remote audio-room service, not served here): the
// chat id is made from the room name.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final long chatId;

    public AVChatData(String roomName) {
        chatId = roomName.hashCode() & 0xffffffffL;
    }

    public long getChatId() {
        return chatId;
    }
}
