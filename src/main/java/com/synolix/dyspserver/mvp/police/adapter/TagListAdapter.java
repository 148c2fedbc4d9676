/*
 * Binds a list of plain strings as tags, writing each string unchanged into the tag text view of
 * the given layout. It keeps no state beyond the base adapter's data list.
 */
package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;

import java.util.List;

/**
 *
 * @name TagListAdapter
 * @desc 标签展示
 */
public class TagListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TagListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_help_tag,item);

    }
}
