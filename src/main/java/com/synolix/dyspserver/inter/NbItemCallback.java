package com.synolix.dyspserver.inter;

public interface NbItemCallback {
    void submit(String platform, int level);
}
