/*
 * Binds each check record into a row showing feedback, user name and end time, plus a horizontal
 * strip of thumbnails built from the record's comma-separated URL string. Tapping a thumbnail
 * opens a PictureDialog for the URL at that position.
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
import com.synolix.dyspserver.bean.install.EquipmentCheckRecordBean;
import com.synolix.dyspserver.uiwidget.PictureDialog;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryAdapter extends BaseQuickAdapter<EquipmentCheckRecordBean, BaseViewHolder> {

    public CheckHistoryAdapter(int layoutResId, @Nullable List<EquipmentCheckRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentCheckRecordBean item) {
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview);
        // A fresh horizontal layout manager is attached on every bind, so a recycled row always
        // scrolls sideways.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A null or empty URL string hides the strip, and the nested adapter is only built when
        // there is something to split.
        if (TextUtils.isEmpty(item.getUrl())) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            // Empty middle entries are kept, so "a,,b" yields three URLs with an empty one at
            // index 1, while String.split drops trailing empty entries.
            String[] urlStrings = item.getUrl().split(",");
            final List<String> urls = new ArrayList<>();
            for (int i = 0; i < urlStrings.length; i++) {
                urls.add(urlStrings[i]);
            }
            ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(R.layout.item_picture_layout, urls);
            mRecyclerView.setAdapter(showPictureAdapter);
            // The listener captures this row's urls list, so the tapped position indexes the same
            // list the nested adapter shows.
            showPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
                PictureDialog dialog = new PictureDialog.Builder(mContext)
                        .setImageUrl(urls.get(position))
                        .createDialog();
                dialog.show();
            });
        }
        helper.setText(R.id.equipment_feedback_content,item.getFeedback())
                .setText(R.id.equipment_feedback_username,item.getUsername())
                .setText(R.id.equipment_feedback_time,item.getEndTs());
    }
}
