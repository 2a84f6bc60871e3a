// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the sign-in service is not served here):
// a platform's stored account data, which stays empty because no sign-in can succeed here.
package cn.sharesdk.framework;

public class PlatformDb {

    /** The stored account data as JSON ("{}": nothing is ever stored here). */
    public String exportData() {
        return "{}";
    }
}
