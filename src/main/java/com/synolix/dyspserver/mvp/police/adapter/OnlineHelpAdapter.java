/*
 * Binds online-help orders with code, pickup name, order type, creation time and two fixed field
 * titles, after choosing two visibilities from the adapter type. Type 2 is the history screen: it
 * hides the unread marker and keeps the status area only for orders with status 2. Other types
 * hide the status area, and only type 0 shows the unread marker, and only for items whose read
 * status is 0.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.police.OnlineHelpBean;

import java.util.List;

/**
 *
 * @name OnlineHelpAdapter
 * @desc 警务通的在线求助
 */
public class OnlineHelpAdapter extends BaseQuickAdapter<OnlineHelpBean, BaseViewHolder> {

    private int mType;
    public OnlineHelpAdapter(int layoutResId, @Nullable List<OnlineHelpBean> data,int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineHelpBean item) {

        if(mType == 2){ //求助的历史界面

            helper.setGone(R.id.item_police_order_unread,false);
            // The status area is first shown and then hidden again below unless the order status
            // is 2, so only status-2 history rows keep it.
            helper.setGone(R.id.item_online_help_status_layout,true);

            if(item.getOrderStatus() == 2){

            }else{
                helper.setGone(R.id.item_online_help_status_layout,false);

            }


        }else{
            helper.setGone(R.id.item_online_help_status_layout,false);
            if(mType==0){
                //0待办的时候查看是否已读  未读--》显示未读  已读--》不显示

                if(item.getReadStatus() == 0){
                    helper.setGone(R.id.item_police_order_unread,true);
                }else{
                    helper.setGone(R.id.item_police_order_unread,false);
                }
            }else{
                helper.setGone(R.id.item_police_order_unread,false);

            }

        }



        // The fields and titles are written on every row after the visibility choice, whatever the
        // type.
        helper.setText(R.id.online_order_number,item.getOrderCode())
                .setText(R.id.online_order_name,item.getPickUpName())
                .setText(R.id.online_order_type,item.getOrderType())
                .setText(R.id.online_order_time,item.getCreateTs())

                .setText(R.id.item1_title,"工单类型")
                .setText(R.id.item2_title,"求助时间")

                ;


    }
}
