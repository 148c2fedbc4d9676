/*
 * Binds a row of selectable names, highlighting the selected entry in the primary colour and
 * toggling its indicator icon. Unselected entries are drawn in grey.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.TopSelectBean;

import java.util.List;

public class TopSelectAdapter extends BaseQuickAdapter<TopSelectBean, BaseViewHolder> {

    public TopSelectAdapter(int layoutResId, @Nullable List<TopSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopSelectBean item) {
        helper.setText(R.id.state_name, item.getName());
        // Colour and icon are set in both branches so a recycled row reflects only the current
        // item's selection flag.
        if(item.isSelect()){
            helper.setTextColor(R.id.state_name, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setGone(R.id.state_icon, true);
        }else {
            helper.setTextColor(R.id.state_name, mContext.getResources().getColor(R.color.color_999999_gray));
            helper.setGone(R.id.state_icon, false);
        }
    }
}
