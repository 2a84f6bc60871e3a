/* Stand-in for Banner 1.4 (not served here): called with the page's index when a banner page is tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
