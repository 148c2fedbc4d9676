package com.synolix.dyspserver.callback;

/**
 * 底部选择回调
 */

public interface BottomSelectCallback {
    void itemSelect(int type, String url);
}
