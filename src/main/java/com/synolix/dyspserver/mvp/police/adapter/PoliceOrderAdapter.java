/*
 * Binds alarm-order rows with code, applicant name and creation time, then a level badge and an
 * unread marker. The badge checks status before level, so a cancelled order shows the cancelled
 * label and icon whatever its level. The unread marker follows the item's read flag only when the
 * adapter type is 0.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.PoliceOrderBean;

import java.util.List;

/**
 *
 * @name PoliceOrderAdapter
 * @desc 报警单
 */
public class PoliceOrderAdapter extends BaseQuickAdapter<PoliceOrderBean, BaseViewHolder> {

    /**
     * A value of 0 enables the unread marker; any other type hides it on every row.
     */
    private int mType;

    public PoliceOrderAdapter(int layoutResId, @Nullable List<PoliceOrderBean> data,int type) {
        super(layoutResId, data);
        mType = type;
    }



    @Override
    protected void convert(BaseViewHolder helper, PoliceOrderBean item) {
        helper.setText(R.id.item_police_order_number,item.getCallOrderCode())
                .setText(R.id.item_police_order_name,item.getApplicantName())
                .setText(R.id.item_police_order_time,item.getCreateTs())

        ;

        // Status 3 takes precedence over level. For example, status 3 with level 1 still shows 已取消
        // in the normal color with the cancel icon.
        if(item.getStatus() ==3){ //已取消
            helper.setText(R.id.item_police_order_level,"已取消")
                    .setTextColor(R.id.item_police_order_level,mContext.getResources().getColor(R.color.police_level_normal))
                    .setImageResource(R.id.item_police_order_level_img, R.mipmap.ic_order_cancel);
        }else if(item.getLevel()==0){ //一般
            helper.setText(R.id.item_police_order_level,"一般")
                    .setTextColor(R.id.item_police_order_level,mContext.getResources().getColor(R.color.police_level_normal))
                    .setImageResource(R.id.item_police_order_level_img, R.mipmap.ic_police_order_normal);
        }else{ //急
            helper.setText(R.id.item_police_order_level,"紧急")
                    .setTextColor(R.id.item_police_order_level,mContext.getResources().getColor(R.color.police_level_emergency))
                    .setImageResource(R.id.item_police_order_level_img, R.mipmap.ic_police_order_emergency);
        }

        // In type 0, a read flag of 0 shows the marker and any other value hides it.
        if(mType==0){
            if(item.getRead()==0){
                helper.setGone(R.id.item_police_order_unread,true);
            }else{
                helper.setGone(R.id.item_police_order_unread,false);
            }
        }else{
            helper.setGone(R.id.item_police_order_unread,false);

        }

    }
}
