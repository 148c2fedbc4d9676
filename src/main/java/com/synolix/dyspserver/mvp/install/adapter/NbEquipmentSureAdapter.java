/*
 * Shows NB alarm devices read-only, with the same five fields as the editable NB row: the device
 * type name from CommonUtils.getDeviceType, the device number as text, the area id, the probe
 * version and the area name. There are no controls or click handling.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;

public class NbEquipmentSureAdapter extends BaseQuickAdapter<NbEquipmentBean, BaseViewHolder> {

    public NbEquipmentSureAdapter(int layoutResId, @Nullable List<NbEquipmentBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NbEquipmentBean item) {
        helper.setText(R.id.nb_alarm_network_name_sure, CommonUtils.getDeviceType(item.getDeviceType()))
                .setText(R.id.nb_alarm_network_number_sure, item.getDeviceNum() + "")
                .setText(R.id.nb_alarm_sim_number_sure, item.getDefenceAreaId())
                .setText(R.id.nb_alarm_probversion_sure, item.getProbeVersion())
                .setText(R.id.nb_alarm_position_sure, item.getDefenceArea());
    }
}
