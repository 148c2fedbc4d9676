/*
 * Fills picture rows from a list of image location strings, handing each one to the shared image
 * loader. The adapter's context and this row's image view go with it.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.hengtian.common.utils.ImageUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;

import java.util.List;

public class ShowLargePictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowLargePictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgPhoto = (ImageView) helper.getView(R.id.item_large_picture_img);
        // The default picture fills both resource arguments of the loader, so the same image
        // stands in whatever happens to the load.
        ImageUtil.loadImg(mContext, item, imgPhoto, R.mipmap.ic_picture_default, R.mipmap.ic_picture_default);
    }
}
