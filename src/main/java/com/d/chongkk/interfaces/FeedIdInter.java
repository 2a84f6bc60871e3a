/*
 * Declares one click callback that carries a position and its FeedId string.
 */
package com.d.chongkk.interfaces;

public interface FeedIdInter {
    void onClicks(int position, String FeedId);
}
