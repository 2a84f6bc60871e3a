/*
 * Holds the key names under which the app stores values through SPUtils. MyApplication reads
 * SERVER on every HTTP request to replace the host. It also writes "3" under DIALOGINFO when a
 * message from target "3" arrives. The string values are the stored keys, so changing one makes
 * data saved under the old value unreachable.
 */
package com.d.chongkk;

public class SpConfig {

    //资料
    public static final String PSWD = "pswd";
    public static final String PHONE = "phone";
    /**
     * The stored key is "conteng", and it must stay spelled that way for existing saved data to be
     * found.
     */
    public static final String CONTENT = "conteng";
    public static final String INTRODUCE = "introduce";
    public static final String HEADIMG = "headimg";
    public static final String NICK = "nick";
    public static final String ISFIRST = "isFirst";
    public static final String ISTRUE = "isTrue";
    public static final String TUI = "tui";


    //token
    public static final String TOKEN = "token";
    public static final String USERNAME = "username";
    public static final String USERID = "userid";

    /**
     * Kept separate from TOKEN, so the two values are stored under different keys.
     */
    public static final String RYTOKEN = "rytoken";


    public static final String TOPIC = "TOPIC";

    public static final String TARGETID = "TARGETID";
    public static final String TARGETNAME = "TARGETNAME";
    public static final String CONVERSATION = "CONVERSATION";

    public static final String CITYLIST = "citylist";
    public static final String SELECTTYPE = "SELECTTYPE";

    public static final String EXCUSE = "excuse";
    public static final String INTRUCE = "intruce";

    /**
     * The only constant here in mixed case; its stored key is exactly "ContentUrl".
     */
    public static final String ContentUrl = "ContentUrl";
    public static final String SESSION = "session";

    /**
     * Set to "3" by MyApplication when a message from target "3" is received.
     */
    public static final String DIALOGINFO = "dialogInfo";

    public static final String ALLDAY = "allday";
    public static final String TIME = "time";
    public static final String NIGHTEXCUSE = "NightExcuse";
    public static final String ETHSWITCH = "EthSwitch";
    public static final String SDTSWITCH = "SdtSwitch";


    public static final String SHARE_DYNAMIC = "shareDynamic";
    public static final String SHARE_LOCATION = "shareLocation";
    public static final String FRIEND = "friend";

    //搜索
    public static final String SEARCH = "search";

    //消息提示音设置
    public static final String VOICE = "voice";
    public static final String VIBRATE = "vibrate";

    public static final String VISITSWITCH = "visitswitch";

    //服务器地址
    public static final String SERVER = "server";
}
