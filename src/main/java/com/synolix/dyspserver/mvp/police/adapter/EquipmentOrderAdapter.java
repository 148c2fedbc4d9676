/*
 * Binds device-assistance order rows with code, house name, a joined address and alarm time. It
 * also sets an unread marker whose visibility depends on both the adapter type and the item's view
 * flag.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.EquipmentOrderBean;

import java.util.List;

/**
 *
 * @name EquipmentOrderAdapter
 * @desc 设备助勤 我的事物  列表
 */
public class EquipmentOrderAdapter extends BaseQuickAdapter<EquipmentOrderBean, BaseViewHolder> {
    /**
     * Only type 0 lets the unread marker appear; every other type hides it on each row.
     */
    private int mType;
    public EquipmentOrderAdapter(int layoutResId, @Nullable List<EquipmentOrderBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentOrderBean item) {
        helper.setText(R.id.equipment_order_number,item.getCode())
                .setText(R.id.equipment_order_name,item.getHouseName())
                .setText(R.id.equipment_order_address,(TextUtils.isEmpty(item.getProvince()) ? "" : item.getProvince())
                        +(TextUtils.isEmpty(item.getCity()) ? "" : item.getCity())
                        +(TextUtils.isEmpty(item.getCountry()) ? "" : item.getCountry())
                        +(TextUtils.isEmpty(item.getAddr()) ? "" : item.getAddr()))
                .setText(R.id.equipment_order_time,item.getAlarmTs());
        if(mType==0){
            // In type 0, a view flag of 0 shows the marker and any other flag value hides it.
            if(item.getViewFlag()==0){
                helper.setGone(R.id.item_police_order_unread,true);
            }else{
                helper.setGone(R.id.item_police_order_unread,false);
            }
        }else{
            helper.setGone(R.id.item_police_order_unread,false);

        }

    }
}
