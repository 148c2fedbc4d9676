// Stand-in for NetEase AVChat (a remote audio-room service, not served here): joining and leaving a
// room always succeed, answered on the main thread; the speaker switch goes to Android's AudioManager.
package com.netease.nimlib.sdk.avchat;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** There is no media engine to start here. */
    public void enableRtc() {
    }

    /** Nothing here reads the parameters. */
    public void setParameters(AVChatParameters parameters) {
    }

    public void setSpeaker(boolean on) {
        AudioManager audioManager = (AudioManager) NIMClient.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(on);
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        mainHandler.post(() -> callback.onSuccess(new AVChatData(roomName)));
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        mainHandler.post(() -> callback.onSuccess(null));
    }
}
