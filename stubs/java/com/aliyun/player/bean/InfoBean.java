// Stand-in for Aliyun player's com.aliyun.player.bean.InfoBean (the player is not served here): one
// info event of the player.
package com.aliyun.player.bean;

public class InfoBean {
    private final InfoCode code;

    public InfoBean(InfoCode code) {
        this.code = code;
    }

    public InfoCode getCode() {
        return code;
    }
}
