/*
 * Lets the image selector library show pictures through Glide: each path is loaded into the given
 * view, center-cropped, with a photo placeholder shown until the image arrives.
 */
package com.cn.selrorex.utils.baseUtils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cn.selrorex.R;
import com.yancy.imageselector.ImageLoader;

/**
 * 图片选择器用 Glide 显示图片
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .into(imageView);
    }
}
