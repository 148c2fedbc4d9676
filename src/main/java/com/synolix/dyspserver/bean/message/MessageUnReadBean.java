package com.synolix.dyspserver.bean.message;

/**
 * Unread message counts.
 */
public class MessageUnReadBean {

    /** All unread messages of the role. */
    private int unReadNum;
    /** The unread system messages among them. */
    private int systemUnReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }

    public int getSystemUnReadNum() {
        return systemUnReadNum;
    }
}
