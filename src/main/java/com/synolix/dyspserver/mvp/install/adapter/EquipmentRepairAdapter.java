/*
 * Binds repair orders into rows, with the constructor's mode deciding whether the unread marker or
 * the status layout is driven. Order code, user name, address and appointment time are filled the
 * same way in every mode, and the address goes into the view named online_order_type.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.EquipmentRepairBean;

import java.util.List;

public class EquipmentRepairAdapter extends BaseQuickAdapter<EquipmentRepairBean, BaseViewHolder> {


    private int mType;

    public EquipmentRepairAdapter(int layoutResId, @Nullable List<EquipmentRepairBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentRepairBean item) {
        helper.setText(R.id.item1_title, "地址").setText(R.id.item2_title, "工单时间");
        // Modes 1 and 2 pass false for the unread marker, and the status layout gets true only in
        // mode 2 with status 6. Every other mode passes false for the status layout and true for
        // the unread marker only when readStatus is 0.
        if(mType == 2 || mType == 1){
            helper.setGone(R.id.item_police_order_unread,false);
            if(mType == 2){
                if (item.getStatus() == 6){
                    helper.setGone(R.id.item_online_help_status_layout,true);
                }else {
                    helper.setGone(R.id.item_online_help_status_layout,false);
                }
            }else {
                helper.setGone(R.id.item_online_help_status_layout,false);
            }
        }else {
            helper.setGone(R.id.item_online_help_status_layout,false);

            if (item.getReadStatus() == 0){
                helper.setGone(R.id.item_police_order_unread,true);
            }else {
                helper.setGone(R.id.item_police_order_unread,false);
            }
        }
        helper.setText(R.id.online_order_number, item.getOrderCode())
                .setText(R.id.online_order_name, item.getUserName())
                .setText(R.id.online_order_type, item.getAddress())
                .setText(R.id.online_order_time, item.getAppointmentTime());
    }
}
