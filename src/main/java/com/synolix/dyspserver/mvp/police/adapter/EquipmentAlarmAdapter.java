/*
 * Fills one alarm row per EquipmentOrderAlarmBean with its alarm type, defence area, defence area
 * id and alarm timestamp, each passed to setText as-is. EquipmentOrderClassAdapter creates a fresh
 * instance of it for the nested list of each device row.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;

import java.util.List;

/**
 *
 * @name EquipmentAlarmAdapter
 * @desc 设备助勤 报警列表
 */
public class EquipmentAlarmAdapter extends BaseQuickAdapter<EquipmentOrderAlarmBean, BaseViewHolder> {
    public EquipmentAlarmAdapter(int layoutResId, @Nullable List<EquipmentOrderAlarmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentOrderAlarmBean item) {
        helper.setText(R.id.equipment_alarm_type,item.getAlarmType())
                .setText(R.id.equipment_alarm_area,item.getDefenceArea())
                .setText(R.id.equipment_alarm_number,item.getDefenceAreaId())
        .setText(R.id.equipment_alarm_time,item.getAlarmTs());

    }
}
