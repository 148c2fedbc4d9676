package com.hengtian.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import uk.co.senab.photoview.PhotoView;

/**
 * Loads images from URLs into views with Glide. Placeholder and error images are handed over as
 * drawables: Glide's own lookup of a resource id reaches for appcompat-v7, which this app lacks.
 */
public class ImageUtil {

    public static void loadImg(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(context, placeholder))
                        .error(ContextCompat.getDrawable(context, error)))
                .into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImgWithNoPlaceholder(Context context, String url, ImageView imageView, int error) {
        Glide.with(context).load(url).apply(new RequestOptions().error(ContextCompat.getDrawable(context, error))).into(imageView);
    }

    public static void loadImgWithPhotoview(Context context, String url, PhotoView photoView) {
        Glide.with(context).load(url).into(photoView);
    }
}
