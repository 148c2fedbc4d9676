/*
 * Binds message-center rows with content text and creation time, plus a look button. The item's
 * jump type sets the button's visibility, and its view flag sets the label, enabled state, text
 * color and background. The button is registered as a child click target on every row, even when
 * it ends up hidden.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.message.MessageCenterBean;

import java.util.List;

/**
 *
 * @name MessageListAdapter
 * @desc 消息中心
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageCenterBean, BaseViewHolder> {
    public MessageListAdapter(int layoutResId, @Nullable List<MessageCenterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean item) {
        helper.setText(R.id.police_msg_item_msg,item.getContent())
                .setText(R.id.police_msg_item_time,item.getCreateTs())
                .addOnClickListener(R.id.police_msg_item_look);
        if(item.getJumpType() ==1){ //根据jumpType状态显示查看按钮是否显示  1-->显示  其他-->不显示

            helper.getView(R.id.police_msg_item_look).setVisibility(View.VISIBLE);

            // Only view flags 0 and 1 restyle the button. Any other flag leaves the label, colors
            // and background that the recycled view last had.
            if(item.getViewFlag() == 0){
                helper.setText(R.id.police_msg_item_look,"去查看");
                helper.getView(R.id.police_msg_item_look).setEnabled(true);
                helper.setTextColor(R.id.police_msg_item_look, Color.parseColor("#ff3b4eb9"));
                helper.setBackgroundRes(R.id.police_msg_item_look,R.drawable.msg_center_item_look_bg);

            }else if(item.getViewFlag() == 1){
                // A viewed message keeps the button enabled and switches only to the grey label,
                // text color and background.
                helper.setText(R.id.police_msg_item_look,"已查看");
                helper.getView(R.id.police_msg_item_look).setEnabled(true);
                helper.setTextColor(R.id.police_msg_item_look, Color.parseColor("#999999"));
                helper.setBackgroundRes(R.id.police_msg_item_look,R.drawable.msg_center_item_look_bg_gray);

            }


        }else{
            helper.getView(R.id.police_msg_item_look).setVisibility(View.GONE);
        }


    }
}
