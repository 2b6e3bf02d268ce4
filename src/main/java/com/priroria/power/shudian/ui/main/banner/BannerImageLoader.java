/*
 * Shows each banner image through Glide, stretched with FIT_XY to fill its view; the path must be
 * a String, since it is cast before loading.
 */
package com.priroria.power.shudian.ui.main.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * banner加载器
 */

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load((String) path).into(imageView);
    }
}
