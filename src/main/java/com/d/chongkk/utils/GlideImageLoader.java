/*
 * Banner image loader that loads each banner item into its ImageView with Glide, center-cropped
 * and passed through GlideRoundTransform.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.bean.BannerListBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.transform(new GlideRoundTransform(context));
        // A BannerListBean.BodyBean loads from its getImg() value and a String is loaded as given;
        // any other type leaves imageView untouched.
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
