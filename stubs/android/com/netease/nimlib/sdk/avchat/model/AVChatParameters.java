// Stand-in for NetEase AVChat's session parameters (a remote audio-room service, not served here).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_AUDIO_REPORT_SPEAKER = "audio_report_speaker";

    /** Nothing here reads the parameters (see AVChatManager.setParameters). */
    public void set(String key, Object value) {
    }
}
