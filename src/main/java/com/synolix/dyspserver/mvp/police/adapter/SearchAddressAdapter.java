/*
 * Lists AMap PoiItem search results, putting each item's title in the name view and its snippet in
 * the address view without formatting or filtering. Rows appear in the order of the list given to
 * the constructor.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;

import java.util.List;

/**
 *
 * @name SearchAddressAdapter
 * @desc 搜索地址列表
 */
public class SearchAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public SearchAddressAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.name,item.getTitle())
                .setText(R.id.address,item.getSnippet());

    }
}
