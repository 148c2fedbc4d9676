/*
 * Binds project order records into list rows, showing order number, network count, address, status
 * text and creation time, and toggling an unread marker. A type flag given to the constructor
 * decides whether the marker depends on each order's status or is set the same way for every row.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.ProjectOrderBean;

import java.util.List;

public class ProjectOrderAdapter extends BaseQuickAdapter<ProjectOrderBean, BaseViewHolder> {

    /**
     * Mode flag fixed at construction. Only 0 lets the unread marker follow the order status; any
     * other value passes false to setGone for every row.
     */
    private int mType;

    public ProjectOrderAdapter(int layoutResId, @Nullable List<ProjectOrderBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectOrderBean item) {

        helper.setText(R.id.project_order_number, item.getOrderNum())
                .setText(R.id.project_order_network_num, item.getNetworkNum() + "")
                .setText(R.id.project_order_address, item.getAddr())
                .setText(R.id.project_order_remark, !TextUtils.isEmpty(item.getStates()) ? item.getStates() : "")
                .setText(R.id.project_order_time, item.getOrderCreateTs());
        // Every branch sets the marker, because rows are recycled and would otherwise keep the
        // previous order's marker state.
        if (mType == 0) {
            if (item.getOrderStatus() == 0) {
                helper.setGone(R.id.item_project_order_unread, true);
            } else {
                helper.setGone(R.id.item_project_order_unread, false);
            }
        } else {
            helper.setGone(R.id.item_project_order_unread, false);
        }
    }
}
