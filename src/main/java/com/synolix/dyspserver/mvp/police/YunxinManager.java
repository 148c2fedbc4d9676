/*
 * Static helpers around the NIM SDK: logging in with the account, token and app key from a
 * YunxinInfoBean, joining an audio-only RTC room, and leaving it. All three calls are asynchronous
 * and return before their callbacks run. Login outcomes are only logged. Room join and leave
 * outcomes are passed on to a YunxinCallback, with both onFailed and onException mapped to the
 * same failure method.
 */
package com.synolix.dyspserver.mvp.police;

import com.synolix.dyspserver.bean.sign.YunxinInfoBean;
import com.synolix.dyspserver.inter.YunxinCallback;
import com.synolix.dyspserver.utils.LogUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

public class YunxinManager {
	
	public static void login(YunxinInfoBean yunxinInfoBean) {
		// The three login values come straight from the bean; callers get no notice of the result,
		// only log lines.
		LoginInfo info = new LoginInfo(yunxinInfoBean.getAccount(), yunxinInfoBean.getToken(), yunxinInfoBean.getAppKey());
		NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
				LogUtils.i("================", "登录成功");
            }

            @Override
            public void onFailed(int code) {
				// The failure code is turned into a string by concatenating it with an empty
				// string, because the log call takes text.
				LogUtils.i("================","" + code);
            }

            @Override
            public void onException(Throwable exception) {
				LogUtils.i("================",exception.getMessage());
            }
        });
	}

	public static AVChatManager startRtc(String roomId, YunxinCallback callback) {
		AVChatManager avChatmanager = AVChatManager.getInstance();
		// RTC is enabled and the parameters are applied before joinRoom2 is called.
		avChatmanager.enableRtc();
		AVChatParameters parameters = new AVChatParameters();
		parameters.set(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 1);
		parameters.set(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
		avChatmanager.setParameters(parameters);
		// Sends room audio through the loudspeaker.
		avChatmanager.setSpeaker(true);
		avChatmanager.joinRoom2(roomId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
			@Override
			public void onSuccess(AVChatData data) {
				LogUtils.i("====================","加入房间"+data.getChatId()+"成功");
				// The caller hears of success only after the SDK confirms the join, not when
				// startRtc returns.
				callback.joinRoomSuccess();
			}

			@Override
			public void onFailed(int code) {
				LogUtils.i("====================","" + code);
				callback.joinRoomFailed();
			}

			@Override
			public void onException(Throwable exception) {
				LogUtils.i("====================",exception.getMessage());
				callback.joinRoomFailed();
			}
		});
		// Returns the manager right away, before the join result arrives, so callers should wait
		// for the callback before relying on being in the room.
		return avChatmanager;
	}

	public static void leaveRoom(String roomId, YunxinCallback callback) {
		// Uses the same singleton manager as startRtc; the outcome comes back only through the
		// callback.
		AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				LogUtils.i("====================","离开房间成功");
				callback.leaveRoomSuccess();
			}

			@Override
			public void onFailed(int i) {
				LogUtils.i("====================","离开房间失败" + i);
				callback.leaveRoomFailed();
			}

			@Override
			public void onException(Throwable throwable) {
				LogUtils.i("====================","离开房间失败" + throwable.getMessage());
				// An exception is treated like a failure code, so callers see one leaveRoomFailed
				// path for both.
				callback.leaveRoomFailed();
			}
		});
	}
}
