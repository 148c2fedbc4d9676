/*
 * Binds lock devices into rows showing device id, manufacturer, Z-Wave id, type and location. It
 * also registers the edit and delete views with the base adapter's child-click handling.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.LockEquipmentBean;

import java.util.List;

public class LockEquipmentAdapter extends BaseQuickAdapter<LockEquipmentBean, BaseViewHolder> {


    private int mType;

    public LockEquipmentAdapter(int layoutResId, @Nullable List<LockEquipmentBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LockEquipmentBean item) {
        // Mode 0 passes true to setGone for both the edit and delete views, and any other mode
        // passes false.
        if(mType == 0){
            helper.setGone(R.id.lock_alarm_edit_owner, true)
                    .setGone(R.id.lock_alarm_delete_owner, true);
        }else {
            helper.setGone(R.id.lock_alarm_edit_owner, false)
                    .setGone(R.id.lock_alarm_delete_owner, false);
        }
        helper.setText(R.id.lock_equipment_network_name, item.getDeviceId())
                .setText(R.id.lock_equipment_factory, item.getManufactory())
                .setText(R.id.lock_equipment_number, item.getZwaveDeviceId() > 0 ? item.getZwaveDeviceId() +"" : "")
                .setText(R.id.lock_equipment_version, item.getDeviceType())
                .setText(R.id.lock_equipment_position, item.getDeploymentLocation())
                .addOnClickListener(R.id.lock_alarm_delete_owner)
        .addOnClickListener(R.id.lock_alarm_edit_owner);
    }



}
