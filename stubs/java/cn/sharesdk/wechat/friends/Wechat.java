// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (the sign-in/share service is not served here; see
// cn.sharesdk.framework.Platform for what it does here).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
