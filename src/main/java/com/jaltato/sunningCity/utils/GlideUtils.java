/*
 * Glide helpers that load a url into an ImageView, with a fixed placeholder picture shown while
 * loading and on failure. One loads the image as it is; the other crops it to a circle for head
 * pictures.
 */
package com.jaltato.sunningCity.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltato.sunningCity.R;

public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_no_pic).error(R.mipmap.icon_no_pic).into(imageView);
    }

    public static void loadHeadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(imageView);
    }
}
