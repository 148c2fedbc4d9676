/*
 * Shows officers for selection, each row carrying the user name and a selected or unselected icon
 * chosen by the bean's select flag.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.PoliceBean;

import java.util.List;

public class SelectPoliceAdapter extends BaseQuickAdapter<PoliceBean, BaseViewHolder> {
    public SelectPoliceAdapter(int layoutResId, @Nullable List<PoliceBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceBean item) {
        helper.setText(R.id.item_police_name,item.getUserName());
        // Both branches set the icon, so a recycled row never keeps another officer's mark; a
        // changed select flag appears only after the row is rebound.
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_police_select, R.mipmap.ic_select_logo);
        } else {
            helper.setImageResource(R.id.item_police_select, R.mipmap.ic_unselect_logo);
        }
    }
}
