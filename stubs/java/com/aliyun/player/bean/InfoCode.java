// Stand-in for Aliyun player's com.aliyun.player.bean.InfoCode (the player is not served here): what
// an info event reports.
package com.aliyun.player.bean;

/**
 * Only two codes exist here, while Aliyun's InfoCode has many more, such as CurrentPosition and
 * BufferedPosition.
 */
public enum InfoCode {
    AutoPlayStart,
    LoopingStart
}
