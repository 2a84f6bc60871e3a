package com.d.chongkk.interfaces;

/**
 * Use     悬停回调
 */

public interface ISuspensionInterface {
    /**
     * 是否需要显示悬停Title
     */
    boolean isShowSuspension();

    /**
     * 悬停的Title
     */
    String getSuspensionTag();
}
