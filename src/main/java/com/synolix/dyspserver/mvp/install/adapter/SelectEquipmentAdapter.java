/*
 * Renders a selectable equipment list in which each row shows the equipment name and an icon
 * chosen from the item's selected flag.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.AddEquipmentBean;

import java.util.List;

public class SelectEquipmentAdapter extends BaseQuickAdapter<AddEquipmentBean, BaseViewHolder> {

    public SelectEquipmentAdapter(int layoutResId, @Nullable List<AddEquipmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddEquipmentBean item) {
        // The icon is registered as a child click target, so taps on it reach the adapter's
        // listener apart from taps on the whole row.
        helper.setText(R.id.equipment_select_tv, item.getName())
                .addOnClickListener(R.id.equipment_select_img);
        // Both icons are set explicitly so a recycled row never keeps the previous item's icon.
        if(item.isSelect()){
            helper.setImageResource(R.id.equipment_select_img, R.mipmap.ic_select_logo);
        }else {
            helper.setImageResource(R.id.equipment_select_img, R.mipmap.ic_unselect_logo);
        }
    }
}
