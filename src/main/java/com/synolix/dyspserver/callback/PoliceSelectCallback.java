package com.synolix.dyspserver.callback;

import com.synolix.dyspserver.bean.install.PoliceBean;

import java.util.List;

/**
 * 警察选择回调
 */

public interface PoliceSelectCallback {
    void onSelectCallback(List<PoliceBean> list);
}
