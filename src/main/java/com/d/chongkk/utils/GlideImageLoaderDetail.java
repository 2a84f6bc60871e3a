/*
 * Same banner loader as GlideImageLoader, but with default RequestOptions, so images load without
 * cropping or the rounding transform.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.bean.BannerListBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderDetail extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // Only BodyBean items, through getImg(), and Strings are loaded; any other path type
        // leaves the view as it was.
        if (path instanceof BannerListBean.BodyBean) {
            BannerListBean.BodyBean image = (BannerListBean.BodyBean) path;
            Glide.with(context).load(image.getImg())
                    .apply(options)
                    .into(imageView);
        } else if (path instanceof String) {
            Glide.with(context).load(path)
                    .apply(options)
                    .into(imageView);
        }
    }
}
