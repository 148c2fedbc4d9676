/*
 * Binds each repair project into an editable row with a feedback field, a submit button, an
 * optional delete button and a horizontal picture grid ending in an add tile. Every click is
 * forwarded to the OnItemClickCallback given at construction, together with the row's current
 * layout position. Picture and submit taps also pass the feedback field's current text.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.MaintainerProjects;
import com.synolix.dyspserver.inter.OnItemClickCallback;
import com.synolix.dyspserver.mvp.police.adapter.AddPictureAdapter;

import java.util.ArrayList;
import java.util.List;

public class EquipmentRepairSubmitItemAdapter extends BaseQuickAdapter<MaintainerProjects, BaseViewHolder> {

    /**
     * Receives every click raised by this adapter's rows.
     */
    private OnItemClickCallback mOnItemClickCalback;

    public EquipmentRepairSubmitItemAdapter(int layoutResId, @Nullable List<MaintainerProjects> data, OnItemClickCallback onItemClickCalback) {
        super(layoutResId, data);
        this.mOnItemClickCalback = onItemClickCalback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintainerProjects item) {
        helper.setText(R.id.repair_submit_version, item.getName())
                .setText(R.id.repair_submit_feedback_et, item.getFeedback() == null ? "" : item.getFeedback());
        if (item.getSource() == 0) {
            //+
            helper.setGone(R.id.repair_delete, false);
        } else {
            //-
            helper.setGone(R.id.repair_delete, true);
        }
        if (item.isNoSubmit()) {
            helper.setBackgroundRes(R.id.repair_submit, R.drawable.textview_corner_red_shape);
            helper.setTextColor(R.id.repair_submit, mContext.getResources().getColor(R.color.theme_red));
        } else {
            helper.setBackgroundRes(R.id.repair_submit, R.drawable.textview_corner_blue_shape);
            helper.setTextColor(R.id.repair_submit, mContext.getResources().getColor(R.color.colorPrimary));
        }
        RecyclerView mRecyclerView = helper.getView(R.id.add_picture_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TextView submit = helper.getView(R.id.repair_submit);
        TextView delete = helper.getView(R.id.repair_delete);
        final EditText feedback = helper.getView(R.id.repair_submit_feedback_et);

        // The picture string is split on commas with empty entries dropped, and the result
        // replaces the item's picture list on every bind.
        List<String> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getPicture())) {
            String[] urlStrings = item.getPicture().split(",");
            for (int i = 0; i < urlStrings.length; i++) {
                if (!TextUtils.isEmpty(urlStrings[i])){
                    pictures.add(urlStrings[i]);
                }
            }
        }

        item.setPictures(pictures);
        // Below six pictures the add_item marker is appended as the last tile, so "a,b" gives [a,
        // b, add_item], while six or more get no marker. The marker sits in the item's own list,
        // so any code reading getPictures sees it.
        if (item.getPictures().size() < 6) {
            item.getPictures().add("add_item");
        }
        AddPictureAdapter pictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, item.getPictures(), 0);
        mRecyclerView.setAdapter(pictureAdapter);
        //添加出去
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row position is read when the tap happens rather than at bind time, so it stays
            // correct after rows above are inserted or removed.
            mOnItemClickCalback.onItemAddClick(feedback.getText().toString(), position,helper.getLayoutPosition());
        });
        //删除
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mOnItemClickCalback.onItemDeleteClick(feedback.getText().toString(), position,helper.getLayoutPosition());
        });

        //提交
        submit.setOnClickListener(v -> mOnItemClickCalback.onSubmit(feedback.getText().toString(), helper.getLayoutPosition()));
        //删除item
        delete.setOnClickListener(v -> mOnItemClickCalback.onDelete(helper.getLayoutPosition()));
        // The edit field and the plain text view receive opposite flags on every bind.
        helper.setGone(R.id.repair_submit_feedback_et, true)
                .setGone(R.id.repair_submit_feedback_tv, false);
    }

}
