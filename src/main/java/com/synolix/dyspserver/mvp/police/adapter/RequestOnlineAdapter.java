/*
 * Binds one row per officer in a support request with name, area and phone. It reads the integer
 * status once and maps it through a switch to a state label, a text color and an icon.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.RequestOnlineBean;

import java.util.List;

/**
 *
 * @name RequestOnlineAdapter
 * @desc 支援警力 以及分配警力上线列表数据展示
 */
public class RequestOnlineAdapter extends BaseQuickAdapter<RequestOnlineBean, BaseViewHolder> {

    public RequestOnlineAdapter(int layoutResId, @Nullable List<RequestOnlineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RequestOnlineBean item) {
        helper.setText(R.id.request_name,item.getOfficerName())
                .setText(R.id.request_area,item.getAreaName())
                .setText(R.id.request_phone,item.getOfficerPhone())
        ;

        int status = item.getStatus();
        // Statuses outside 0 to 3 match no case, so the state text, color and icon stay as those
        // views held before.
        switch (status){

            case 0: // 等待中
                helper.setText(R.id.request_state,"等待中");
                // The waiting state uses the emergency color and its own wait icon, while statuses
                // 1 to 3 share the car icon and differ only in label and color.
                helper.setTextColor(R.id.request_state,mContext.getResources().getColor(R.color.police_level_emergency));
                helper.setImageResource(R.id.request_img,R.mipmap.police_state_wait);
                break;

            case 1: // 已接收
                helper.setText(R.id.request_state,"已接收");
                helper.setTextColor(R.id.request_state,mContext.getResources().getColor(R.color.colorPrimary));
                helper.setImageResource(R.id.request_img,R.mipmap.request_police_car);

                break;

            case 2: // 已出发
                helper.setText(R.id.request_state,"已出发");
                helper.setTextColor(R.id.request_state,mContext.getResources().getColor(R.color.police_state_green));
                helper.setImageResource(R.id.request_img,R.mipmap.request_police_car);

                break;

            case 3: // 已到达
                helper.setText(R.id.request_state,"已到达");
                helper.setTextColor(R.id.request_state,mContext.getResources().getColor(R.color.color_999999_gray));
                helper.setImageResource(R.id.request_img,R.mipmap.request_police_car);

                break;


        }
    }
}
