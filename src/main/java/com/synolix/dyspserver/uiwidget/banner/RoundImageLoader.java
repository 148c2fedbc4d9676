package com.synolix.dyspserver.uiwidget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.synolix.dyspserver.bean.main.BannerBean;

/**
 * Loads a BannerBean's picture with Glide, centre-cropped with rounded corners.
 */
public class RoundImageLoader implements Banner.ImageLoader {

    @Override
    public void displayImage(Context context, Object image, ImageView imageView) {
        int radius = Math.round(8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context)
                .load(((BannerBean) image).getImgUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
