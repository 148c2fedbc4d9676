/*
 * Fills one alarm-check row from an EquipmentCheckAlarmsBean, choosing between two field sets by
 * the mode given to the constructor. The base adapter calls convert once for each row it binds.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.EquipmentCheckAlarmsBean;

import java.util.List;

public class CheckEquipmentAdapter extends BaseQuickAdapter<EquipmentCheckAlarmsBean, BaseViewHolder> {

    /**
     * Display mode fixed at construction: 2 selects the NB field set, and every other value
     * selects the default set.
     */
    private int mType;

    public CheckEquipmentAdapter(int layoutResId, @Nullable List<EquipmentCheckAlarmsBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, EquipmentCheckAlarmsBean item) {
        // The NB branch blanks the count view and takes the address and area number from the
        // defence-area getters. The other branch shows the amount prefixed with x (amount 3 gives
        // x3) along with address and number.
        if (mType == 2) {
            //NB
            helper.setGone(R.id.equipment_check_alarms_account, false)
                    .setText(R.id.equipment_check_alarms_account, "")
                    .setText(R.id.equipment_check_alarms_probversion, item.getProbeVersion())
                    .setText(R.id.equipment_check_alarms_add, item.getDefenceArea())
                    .setText(R.id.equipment_check_alarms_number, "防区编号：" + item.getDefenceAreaId());
        } else {
            helper.setGone(R.id.equipment_check_alarms_account, true)
                    .setText(R.id.equipment_check_alarms_account, "x" + item.getAmount())
                    .setText(R.id.equipment_check_alarms_probversion, item.getProbeVersion())
                    .setText(R.id.equipment_check_alarms_add, item.getAddress())
                    .setText(R.id.equipment_check_alarms_number, "防区编号：" + item.getNumber());
        }
    }
}
