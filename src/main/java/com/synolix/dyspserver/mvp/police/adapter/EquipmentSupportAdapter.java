/*
 * Holds EquipmentSupportBean items on the given layout, but convert writes nothing into the row.
 * Each item therefore shows only the layout's own content, while the base adapter still creates
 * one row per item.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.bean.police.EquipmentSupportBean;

import java.util.List;

/**
 *
 * @name EquipmentSupportAdapter
 * @desc 设备助勤 我的助勤 列表
 */
public class EquipmentSupportAdapter extends BaseQuickAdapter<EquipmentSupportBean, BaseViewHolder> {
    public EquipmentSupportAdapter(int layoutResId, @Nullable List<EquipmentSupportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentSupportBean item) {

    }
}
