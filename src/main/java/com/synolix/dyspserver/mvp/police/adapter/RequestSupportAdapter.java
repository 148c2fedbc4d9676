/*
 * Binds selectable support options. Each row's name text joins name and area with a hyphen, and
 * its state text reads 出警 when the set-out flag is true and 空闲 otherwise. The select flag controls
 * the row background and colors, and selected rows also vary their style by the set-out flag.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.SupportPoliceBean;

import java.util.List;

/**
 *
 * @name RequestSupportAdapter
 * @desc 支援警力 选择性类的展示
 */
public class RequestSupportAdapter extends BaseQuickAdapter<SupportPoliceBean, BaseViewHolder> {

    public RequestSupportAdapter(int layoutResId, @Nullable List<SupportPoliceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportPoliceBean item) {

        if(item.isSelect()){ //选中状态

            helper.setTextColor(R.id.support_name,mContext.getResources().getColor(R.color.colorPrimary));
            // A selected set-out item gets the car background and emergency-colored state text; a
            // selected idle item gets the person background and grey state text.
            if(item.getSetOut()){ //警车

                helper.setBackgroundRes(R.id.support_item,R.mipmap.support_select_car);
                helper.setTextColor(R.id.support_state,mContext.getResources().getColor(R.color.police_level_emergency));

            }else{

                helper.setBackgroundRes(R.id.support_item,R.mipmap.support_select_man);
                helper.setTextColor(R.id.support_state,mContext.getResources().getColor(R.color.color_999999_gray));

            }


        }else{
            // Unselected rows use a single grey style whatever the set-out flag.
            helper.setBackgroundRes(R.id.support_item,R.drawable.support_unselect);
            helper.setTextColor(R.id.support_name,mContext.getResources().getColor(R.color.color_999999_gray));
            helper.setTextColor(R.id.support_state,mContext.getResources().getColor(R.color.color_999999_gray));

        }

        // For example, name X and area Y give X-Y; a null part becomes the text null through
        // string concatenation.
        helper.setText(R.id.support_name,item.getName()+"-"+item.getAreaName());
        if(item.getSetOut()){
            helper.setText(R.id.support_state,"出警");

        }else{
            helper.setText(R.id.support_state,"空闲");

        }


    }
}
