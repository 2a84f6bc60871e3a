// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the sign-in/share service is not served
// here): hands out the platforms by NAME (see Platform for what they can do here).
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static Activity activity;

    /** The platform of that NAME (one object per name), or null for a name not known here. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone();
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * In this stub, sign-in reads accounts through this activity, so authorize() fails until one
     * is set.
     */
    public static void setActivity(Activity current) {
        activity = current;
    }

    static Activity activity() {
        return activity;
    }
}
