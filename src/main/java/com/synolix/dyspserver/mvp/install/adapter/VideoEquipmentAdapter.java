/*
 * Binds video alarm equipment rows showing device number, channel number, device type and
 * deployment location. Their edit and delete controls are shown or hidden according to a mode flag
 * fixed at construction.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;

import java.util.List;

public class VideoEquipmentAdapter extends BaseQuickAdapter<VideoEquipmentBean, BaseViewHolder> {
    /**
     * A value of 0 passes true to setGone for both controls, and any other value passes false.
     */
    private int mType;

    public VideoEquipmentAdapter(int layoutResId, @Nullable List<VideoEquipmentBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEquipmentBean item) {
        if (mType == 0) {
            helper.setGone(R.id.video_alarm_edit_owner, true)
                    .setGone(R.id.video_alarm_delete_owner, true);
        } else {
            helper.setGone(R.id.video_alarm_edit_owner, false)
                    .setGone(R.id.video_alarm_delete_owner, false);
        }
        // View ids and bean fields differ in meaning: the network name view shows the device
        // number and the SIM number view shows the channel number. Click targets are registered in
        // every mode.
        helper.setText(R.id.video_alarm_network_name, item.getDeviceNum())
                .setText(R.id.video_alarm_sim_number, item.getChannelNum())
                .setText(R.id.video_alarm_probversion, item.getDeviceType())
                .setText(R.id.video_alarm_position, item.getDeploymentLocation())
                .addOnClickListener(R.id.video_alarm_edit_owner)
                .addOnClickListener(R.id.video_alarm_delete_owner);
    }
}
