// Stand-in for RongCloud IM 2.x's io.rong.push.PushType (the push service is not served here): which
// push channel a notification came through.
package io.rong.push;

public enum PushType {
    RONG,
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO
}
