/*
 * Binds each MaintainerProjects entry into a detail row with name, cause, network number, network
 * type and area number, followed by a horizontal strip of large pictures. The constructor's mode
 * picks the picture source: in mode 2 the feedback pictures with the feedback block filled,
 * otherwise the maintainer's submitted pictures with that block turned off. Tapping a picture
 * opens a PictureDialog for its URL.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.MaintainerProjects;
import com.synolix.dyspserver.uiwidget.PictureDialog;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EquipmentRepairDetailItemAdapter extends BaseQuickAdapter<MaintainerProjects, BaseViewHolder> {


    private int mType;

    public EquipmentRepairDetailItemAdapter(int layoutResId, @Nullable List<MaintainerProjects> data, int type){
        super(layoutResId, data);
       this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintainerProjects item) {

        helper.setText(R.id.item_equipment_repair_name, item.getName())
                .setText(R.id.item_equipment_repair_cause, item.getMaintainerCause())
                .setText(R.id.item_equipment_repair_network_number, item.getNetworkNum() == null ? "" : item.getNetworkNum())
                .setText(R.id.item_equipment_repair_type, CommonUtils.getNetworkType(item.getTypeId()))
                .setText(R.id.item_equipment_repair_area_number, item.getDefenceAreaId() == null ?"" : item.getDefenceAreaId());
        RecyclerView mRecyclerView = helper.getView(R.id.repair_item_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        String picture;
        // Feedback time and content are only written in mode 2; the feedback layout gets true here
        // and false in the other branch.
        if(mType == 2){
            //取反馈picture
            picture = item.getPicture();
            helper.setGone(R.id.feedback_layout,true);
            helper.setText(R.id.feedback_time,item.getUpdateTs())
            .setText(R.id.feedback_content,item.getFeedback());
        }else {
            //取处理提交的图片
            picture = item.getMaintainerUrl();
            helper.setGone(R.id.feedback_layout,false);
        }
        if (TextUtils.isEmpty(picture)) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            // Empty entries are skipped, so "a,,b" yields [a, b], and the click position indexes
            // this filtered list, which is the one the nested adapter shows.
            String[] urlStrings = picture.split(",");
            final List<String> urls = new ArrayList<>();
            for (int i = 0; i < urlStrings.length; i++) {
                if (!TextUtils.isEmpty(urlStrings[i])){
                    urls.add(urlStrings[i]);
                }
            }
            ShowLargePictureAdapter showPictureAdapter = new ShowLargePictureAdapter(R.layout.item_large_picture_layout, urls);
            mRecyclerView.setAdapter(showPictureAdapter);
            showPictureAdapter.setOnItemClickListener((adapter, view, position) -> {

                    PictureDialog dialog = new PictureDialog.Builder(mContext)
                            .setImageUrl(urls.get(position))
                            .createDialog();
                    dialog.show();
            });
        }

    }
}
