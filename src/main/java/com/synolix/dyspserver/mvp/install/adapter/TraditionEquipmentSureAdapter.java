/*
 * Read-only counterpart of the traditional equipment area list. It shows number, amount, probe
 * version and position under the confirmation layout's own view ids and registers no click
 * targets.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;

import java.util.List;

public class TraditionEquipmentSureAdapter extends BaseQuickAdapter<TraditionEquipmentAreaBean, BaseViewHolder> {

    public TraditionEquipmentSureAdapter(int layoutResId, @Nullable List<TraditionEquipmentAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraditionEquipmentAreaBean item) {
        helper.setText(R.id.traditional_area_number_sure, item.getNumber())
                .setText(R.id.traditional_area_amount_sure, item.getAmount()+"")
                .setText(R.id.traditional_area_version_sure, item.getProbeVersion())
                .setText(R.id.traditional_area_position_sure, item.getAddress());
    }
}
