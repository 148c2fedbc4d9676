/*
 * Binds assistance-list rows with code, creator, region, formatted creation time and remark, plus
 * an optional level badge and an unread point. Type 0 shows the badge, in the normal style for
 * level 0 and the urgent style otherwise, and other types hide it. The unread point follows the
 * read flag in every type.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;

/**
 *
 * @name SupportAdapter
 * @desc 助勤列表
 */
public class SupportAdapter extends BaseQuickAdapter<SupportBean, BaseViewHolder> {
    private int mType; //0时显示等级

    public SupportAdapter(int layoutResId, @Nullable List<SupportBean> data,int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportBean item) {

        if(mType == 0){

            helper.setGone(R.id.item_support_order_level_img,true)
                    .setGone(R.id.item_support_order_level,true);
            if(item.getLevel() == 0){ //一般
                helper.setText(R.id.item_support_order_level,"一般")
                        .setTextColor(R.id.item_support_order_level,mContext.getResources().getColor(R.color.common_edittext_color))
                        .setImageResource(R.id.item_support_order_level_img, R.mipmap.ic_police_order_normal);
            }else{ //急
                helper.setText(R.id.item_support_order_level,"紧急")
                        .setTextColor(R.id.item_support_order_level,mContext.getResources().getColor(R.color.floatbutton_bg_yellow))
                        .setImageResource(R.id.item_support_order_level_img, R.mipmap.ic_police_order_emergency);
            }

        }else{

            helper.setGone(R.id.item_support_order_level_img,false)
                    .setGone(R.id.item_support_order_level,false);

        }

        helper.setText(R.id.support_code,item.getCode())
                .setText(R.id.support_name,item.getCreateBy())
                .setText(R.id.support_address,item.getRegion())
                .setText(R.id.support_time,CommonUtils.getTime(Long.parseLong(item.getCreateTs()),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.support_remark,item.getRemark())

        ;

        // The unread point is not gated by type: read 0 shows it, and any other value hides it.
        if(item.getRead()==0){
            helper.setGone(R.id.unread_point,true);
        }else{
            helper.setGone(R.id.unread_point,false);
        }

    }
}
