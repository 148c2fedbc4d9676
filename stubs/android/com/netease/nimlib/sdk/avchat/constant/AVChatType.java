// Stand-in for NetEase AVChat's call types (a remote audio-room service, not served here).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
