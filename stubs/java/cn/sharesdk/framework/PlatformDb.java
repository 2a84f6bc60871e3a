// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the sign-in service is not served here):
// a platform's account data from its last sign-in (see Platform.authorize), empty until then.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {
    private JSONObject data = new JSONObject();

    /** The stored account data as JSON ("{}" before a sign-in). */
    public String exportData() {
        return data.toString();
    }

    /**
     * Stores no access token or expiry, unlike ShareSDK's PlatformDb, which also keeps the token.
     */
    void fill(String userId, String nickname, String icon, String gender, String unionid) {
        JSONObject d = new JSONObject();
        try {
            d.put("userID", userId);
            d.put("nickname", nickname);
            d.put("icon", icon);
            d.put("gender", gender);
            d.put("unionid", unionid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        data = d;
    }

    boolean isValid() {
        return data.has("userID");
    }

    void clear() {
        data = new JSONObject();
    }
}
