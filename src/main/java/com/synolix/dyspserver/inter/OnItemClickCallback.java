package com.synolix.dyspserver.inter;

/**
 * item 点击事件回调
 */

public interface OnItemClickCallback {

    void onItemAddClick(String deviceName, int alertId, int position);

    void onSubmit(String text, int itemId);

    void onItemDeleteClick(String deviceName, int alertId,int position);

    void onDelete(int position);
}
