/*
 * Binds each InstallTypeBean to a list row: name text, icon resource, a background that switches
 * between a selected and an unselected shape, and an unread marker.
 */
package com.synolix.dyspserver.mvp.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.main.InstallTypeBean;

import java.util.List;

public class InstallTypeAdapter extends BaseQuickAdapter<InstallTypeBean, BaseViewHolder> {

    public InstallTypeAdapter(int layoutResId, @Nullable List<InstallTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallTypeBean item) {
        helper.setText(R.id.item_install_type_tv, item.getName());
        helper.setImageResource(R.id.item_install_type_img, item.getResId());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.item_install_type_layout, R.drawable.install_type_select_shape);
        } else {
            helper.setBackgroundRes(R.id.item_install_type_layout, R.drawable.install_type_unselect_shape);
        }
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so rows stay aligned
        // whether or not an item is unread.
        helper.getView(R.id.item_police_order_unread).setVisibility(item.isUnRead() ? View.VISIBLE : View.INVISIBLE);
    }
}
