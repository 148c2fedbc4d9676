/*
 * Lists traditional equipment defence areas with their number, amount, probe version and position.
 * Each row's edit and delete buttons are registered as child click targets, so the host screen can
 * act on the area at the clicked position.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;

import java.util.List;

public class TraditionEquipmentAdapter extends BaseQuickAdapter<TraditionEquipmentAreaBean, BaseViewHolder> {

    public TraditionEquipmentAdapter(int layoutResId, @Nullable List<TraditionEquipmentAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraditionEquipmentAreaBean item) {
        helper.setText(R.id.traditional_area_number, item.getNumber())
                .setText(R.id.traditional_area_amount, item.getAmount() + "")
                .setText(R.id.traditional_area_version, item.getProbeVersion())
                .setText(R.id.traditional_area_position, item.getAddress())
                .addOnClickListener(R.id.traditional_area_edit)
                .addOnClickListener(R.id.traditional_area_delete);
    }
}
