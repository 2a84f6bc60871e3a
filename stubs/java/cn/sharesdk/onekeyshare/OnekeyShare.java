// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (the share service is not served here):
// keeps what to share; show() only logs that sharing is not available in this build.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private boolean silent;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * Opens nothing and never shares, unlike ShareSDK's OnekeyShare, which shows its share panel.
     */
    public void show(Context context) {
        Log.w("OnekeyShare", "sharing \"" + title + "\" (" + url + ") is not available: this build has no ShareSDK service");
    }
}
