// Stand-in for Aliyun player's com.aliyun.player.AliPlayer (the player is not served here): a player
// of a URL source (see AliPlayerFactory).
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);
}
