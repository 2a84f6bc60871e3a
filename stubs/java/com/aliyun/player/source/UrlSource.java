// Stand-in for Aliyun player's com.aliyun.player.source.UrlSource (the player is not served here and
// renders natively): the address of the media to play.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
