/*
 * Keeps the Application passed to init in a static field; getApp hands it to the other helpers
 * (preferences, network state, toasts) and throws when init hasn't run, so init must come once at
 * app start before any of them. The other methods are standalone helpers: Glide loading into
 * ImageViews, an HTML page wrapper for article bodies, and status bar setup for an activity
 * window.
 */
package com.d.chongkk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds the application for the other utils, and small view helpers used across the screens.
 */
public class Utils {

    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        if (sApplication == null) {
            // Fails at once with a NullPointerException instead of returning null to the caller.
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }

    /**
     * Loads a portrait as a circle.
     */
    public static void setAvatar(Context context, String url, ImageView imageView) {
        // Glide's circle crop trims the loaded image to a circle before it is set on the view.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Loads a picture that fills the view.
     */
    public static void setBackImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * Wraps an article body in a page that fits the screen, its title on top.
     */
    public static String getHtmlData(String bodyHTML, String title) {
        // The viewport fixes the zoom at 1, and the style shrinks images wider than the page down
        // to its width.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} body{margin:15px; word-wrap:break-word; color:#333333;} h3{font-size:18px;}</style>"
                + "</head>";
        // A null title or body is left out rather than appearing as the text "null".
        String titleHtml = title == null ? "" : "<h3>" + title + "</h3>";
        return "<html>" + head + "<body>" + titleHtml + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * Lays the screen out under a status bar of the given colour; dark status bar icons when
     * isLight.
     */
    public static void fullScreen(Activity activity, int color, boolean isLight) {
        // Below Lollipop the window is left untouched, since setStatusBarColor is only available
        // from that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system bar backgrounds drawn before the colour
        // shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when the bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar icons exist only from Marshmallow on; older versions keep the light
        // icons even when isLight is set.
        if (isLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
