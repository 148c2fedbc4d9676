package com.synolix.dyspserver.bean.message;

import java.util.List;

/**
 * A page of messages.
 */
public class TopMessageBean {

    private List<MessageCenterBean> list;
    private boolean hasNextPage;

    public List<MessageCenterBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
