package com.synolix.dyspserver.inter;

public interface YunxinCallback {

    void joinRoomSuccess();

    void joinRoomFailed();

    void leaveRoomSuccess();

    void leaveRoomFailed();
}
