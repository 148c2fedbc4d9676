/*
 * Binds each EquipmentCheckBean into an order row: network number and name, contact, phone,
 * address and last time, then a status label with icon and an alarm-kind label, each picked from
 * an integer code.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;

import java.util.List;

public class EquipmentCheckAdapter extends BaseQuickAdapter<EquipmentCheckBean, BaseViewHolder> {

    public EquipmentCheckAdapter(int layoutResId, @Nullable List<EquipmentCheckBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentCheckBean item) {
        helper.setText(R.id.check_order_network_number, item.getNetworkNum())
                .setText(R.id.check_order_network_name, item.getNetworkName())
                .setText(R.id.check_order_people_name, item.getPic1())
                .setText(R.id.check_order_phone, item.getPic1Phone())
                .setText(R.id.check_order_address, item.getAddr())
                .setText(R.id.check_order_time, item.getLastTs());
        // Status 0 shows the gray disarm label with the out_check icon, and status 1 shows the
        // primary-colored arm label with in_check. Any other status passes false to setGone for
        // both views and leaves their text, color and image as last bound.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.check_order_status, true);
            helper.setGone(R.id.check_order_status_img, true);
            helper.setText(R.id.check_order_status, "撤防");
            helper.setTextColor(R.id.check_order_status, mContext.getResources().getColor(R.color.color_999999_gray));
            helper.setImageResource(R.id.check_order_status_img, R.mipmap.out_check);
        } else if (item.getStatus() == 1) {
            helper.setGone(R.id.check_order_status, true);
            helper.setGone(R.id.check_order_status_img, true);
            helper.setText(R.id.check_order_status, "布防");
            helper.setTextColor(R.id.check_order_status, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setImageResource(R.id.check_order_status_img, R.mipmap.in_check);
        } else {
            helper.setGone(R.id.check_order_status, false);
            helper.setGone(R.id.check_order_status_img, false);
        }
        // Types 0, 1 and 2 select the wired, wireless and NB alarm labels. For any other type the
        // label text is not set, so a recycled row keeps its previous value.
        if(item.getType() == 0){
            helper.setText(R.id.repair_order_number, "有线报警器");
        }else if(item.getType() == 1){
            helper.setText(R.id.repair_order_number, "无线报警器");
        }else if(item.getType() == 2){
            helper.setText(R.id.repair_order_number, "NB报警器");
        }
    }
}
