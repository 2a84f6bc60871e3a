/*
 * Two-step page contract: createView builds a page's view, then onBind fills it for one position.
 */
package com.d.chongkk.utils.banner;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one page of an MZBannerView.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
