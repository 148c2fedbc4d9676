/*
 * Renders each device row with an expandable detail area and a nested alarm list. The bean's
 * expand flag either shows the detail layout with an up arrow or hides it with a down arrow, so a
 * row expands by toggling that flag and rebinding the row. The arrow, the load-more text and the
 * phone number are registered as child click targets for the owner to handle.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.EquipmentClassBean;

import java.util.List;

/**
 *
 * @name EquipmentOrderClassAdapter
 * @desc 设备助勤 我的事物 设备列表
 */
public class EquipmentOrderClassAdapter  extends BaseQuickAdapter<EquipmentClassBean, BaseViewHolder> {
    public EquipmentOrderClassAdapter(int layoutResId, @Nullable List<EquipmentClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentClassBean item) {
        if(item.isExpand()){
            helper.setGone(R.id.equipment_alarm_detail_layout,true)
                    .setImageResource(R.id.equipment_expand_img, R.mipmap.ic_arrow_up_gray);
        }else{
            helper.setGone(R.id.equipment_alarm_detail_layout,false)
                    .setImageResource(R.id.equipment_expand_img, R.mipmap.ic_arrow_down_gray);
        }
        // Contact name and phone are passed as "" when they are empty or null.
        helper.setText(R.id.equipment_alarm_number,item.getNetworkNum())
                .setText(R.id.equipment_alarm_name,item.getNetworkName())
                .setText(R.id.equipment_alarm_user,TextUtils.isEmpty(item.getPic1()) ? "" : item.getPic1())
                .setText(R.id.equipment_alarm_phone, TextUtils.isEmpty(item.getPic1Phone()) ? "" : item.getPic1Phone());

        // The count label appears only when the display flag is set; for example, an all-count of
        // 12 reads (共12条). Otherwise the label is cleared, so a recycled view keeps no old count.
        if(item.isDisplay()){
            helper.setText(R.id.equipment_alarm_account,"(" + "共" + item.getAllCount() + "条" + ")");
        }else{
            helper.setText(R.id.equipment_alarm_account,"");
        }

        helper.addOnClickListener(R.id.equipment_expand_img);

        // Each bind builds a new LinearLayoutManager and EquipmentAlarmAdapter over the bean's
        // alarm list, so the nested list shows that list as it is at bind time. Later changes to
        // the list need the parent row to be rebound.
        RecyclerView listRecycler = helper.getView(R.id.equipment_alarm_list);
        listRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        EquipmentAlarmAdapter mAdapter = new EquipmentAlarmAdapter(R.layout.item_equipment_alarm, item.getAlarmBeans());
        listRecycler.setAdapter(mAdapter);
        helper.setText(R.id.load_more, "加载更多")
                .addOnClickListener(R.id.load_more)
                .addOnClickListener(R.id.equipment_alarm_phone);
    }
}
