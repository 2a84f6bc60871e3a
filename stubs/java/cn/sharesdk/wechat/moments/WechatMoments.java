// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (the sign-in/share service is not served here; see
// cn.sharesdk.framework.Platform for what it does here).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
