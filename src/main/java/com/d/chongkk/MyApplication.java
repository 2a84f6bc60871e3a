/*
 * Sets up process-wide services when the app starts, and turns some incoming instant messages into
 * system notifications. The static block gives SmartRefreshLayout a default header and footer.
 * onCreate then prepares utilities, the OkGo HTTP client and logging, and initializes RongIM with
 * push settings and custom message types in the main or push process. It also registers listeners
 * that run on each received message. Messages from targets "3" to "8" pass through parseNotifyText
 * and GetNotify, which post a notification that opens a screen chosen per target; destroy cancels
 * one by the same id.
 */
package com.d.chongkk;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.d.chongkk.activity.conversion.AddFriendListActivity;
import com.d.chongkk.activity.conversion.ConversationActivity;
import com.d.chongkk.activity.conversion.LikeAndConllectActivity;
import com.d.chongkk.activity.conversion.MessageCommentActivity;
import com.d.chongkk.activity.conversion.UserGainActivity;
import com.d.chongkk.activity.my.MyReceiveApplyActivity;
import com.d.chongkk.encode.AlreadySendInfo;
import com.d.chongkk.encode.GoodsDetailInfo;
import com.d.chongkk.encode.GoodsProvide;
import com.d.chongkk.encode.GoodsSendedProvide;
import com.d.chongkk.utils.LogUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.IOException;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application subclass whose onCreate runs once per process before any activity, which is why all
 * global setup lives here.
 */
public class MyApplication extends Application {

    /**
     * Set only in onCreate and returned by getInstance, so it is null if read before onCreate has
     * run.
     */
    private static MyApplication instance;
    /**
     * Shared by every GetNotify call and overwritten each time, so it only ever holds the most
     * recently built notification.
     */
    static Notification notification;
    static NotificationManager notificationManager;


    public static MainActivity mainActivity;
    /**
     * Application context stored in onCreate; the message listener passes it to GetNotify, and
     * getContext returns it, so both see null before onCreate.
     */
    public static Context context;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called by the library whenever a layout needs a header; it also sets that layout's
            // primary colors, so every layout using the default header gets these theme colors.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorfcfc, R.color.color53);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // Footer counterpart of the header creator above, using a fixed drawable size of 20 and no
        // color override.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    @Override
    public void onCreate() {

        super.onCreate();
        Utils.init(this);
        initOkGo();
        initLog();
        // Assigned after initOkGo and initLog, which do not read it, but before the listeners
        // below that pass it to GetNotify.
        context = getApplicationContext();
        // Keeps the first instance only; a later onCreate in the same process would not replace
        // it.
        if (instance == null) {
            instance = this;
        }
        // Push configuration, RongIM.init and the custom message types run only in the app's main
        // process or in the process named io.rong.push. Other processes skip them, yet still reach
        // the listener registration below.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext())) ||
                "io.rong.push".equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            RongPushClient.setPushConfig(new PushConfig.Builder()
                    .enableHWPush(true)
                    .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                    .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                    .enableVivoPush(true) //vivo 推送
                    .build());

            RongIM.init(this, "YOUR_RONG_APP_KEY");
            // Each custom message type is registered together with its template provider, which
            // renders that type in the conversation view.
            RongIM.registerMessageType(AlreadySendInfo.class);//动态消息
            RongIM.registerMessageTemplate(new GoodsSendedProvide());//动态cell

            RongIM.registerMessageType(GoodsDetailInfo.class);//商品消息
            RongIM.registerMessageTemplate(new GoodsProvide());//商品cell
            RongIM.getInstance().setConversationClickListener(new MyConversationClickListener());
        }

        // Runs for every received message. It logs the fields, records private-chat targets, and
        // for the targets "3" to "8" posts a system notification.
        RongIM.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {

            @Override
            public boolean onReceived(Message message, int i) {

                Log.i("onThirdPartyPushState", "收到的消息内容: " + message.toString() + "   " + message.getObjectName() + "******" + message.getSenderUserId() + "*****"
                        + message.getTargetId() + "*****" + message.getUId() + "******" + message.getExtra() + "******"
                        + message.getContent() + "******" + message.getConversationType() + "******");
                //判断是不是私聊消息
                if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    // Adds the target id of each private message to the shared sendid collection
                    // on ConversationActivity.
                    ConversationActivity.sendid.add(message.getTargetId());
                }
                // Each target id from "3" to "8" picks its own screen, and the same number becomes
                // the notification id. A new message from one target therefore replaces that
                // target's earlier notification, while other targets produce none.
                if (message.getTargetId().equals("3")) {
                    String str = message.getContent().toString();
                    // Only target "3" also saves "3" under the DIALOGINFO key before notifying.
                    SPUtils.getInstance().put(SpConfig.DIALOGINFO, "3");
                    String res = parseNotifyText(str);
                    GetNotify(MyApplication.context, "宠可可", res, 3, MainActivity.class);
                } else if (message.getTargetId().equals("4")) {
                    String str = message.getContent().toString();
                    String res = parseNotifyText(str);
                    GetNotify(MyApplication.context, "宠可可", res, 4, LikeAndConllectActivity.class);
                } else if (message.getTargetId().equals("5")) {
                    String str = message.getContent().toString();
                    String res = parseNotifyText(str);
                    GetNotify(MyApplication.context, "宠可可", res, 5, MessageCommentActivity.class);
                } else if (message.getTargetId().equals("6")) {
                    String str = message.getContent().toString();
                    String res = parseNotifyText(str);
                    GetNotify(MyApplication.context, "宠可可", res, 6, UserGainActivity.class);
                } else if (message.getTargetId().equals("7")) {
                    String str = message.getContent().toString();
                    String res = parseNotifyText(str);
                    GetNotify(MyApplication.context, "宠可可", res, 7, AddFriendListActivity.class);
                } else if (message.getTargetId().equals("8")) {
                    String str = message.getContent().toString();
                    String res = parseNotifyText(str);
                    GetNotify(MyApplication.context, "宠可可", res, 8, MyReceiveApplyActivity.class);
                }
                return false;
            }
        });
        // Only logs each message; it takes no other action.
        RongIM.getInstance().setMessageInterceptor(new RongIM.MessageInterceptor() {
            @Override
            public boolean intercept(Message message) {
                Log.i("onThirdPartyPushState", "收到的未读消息: " + message.toString() + "   " + message.getObjectName() + "******" + message.getSenderUserId() + "*****"
                        + message.getTargetId() + "*****" + message.getUId() + "******" + message.getExtra() + "******"
                        + message.getContent() + "******" + message.getConversationType() + "******");
                return false;
            }
        });

    }

    /**
     * Builds and posts a notification whose tap opens the given activity class. It uses the
     * package name as the channel id and the app name as the channel name. The id both selects the
     * intent branch and is the notification id passed to notify, so destroy with the same id
     * removes it.
     */
    public static void GetNotify(Context context, String title, String text, int id, Class cls) {
        String channelId = context.getPackageName();
        String channelName = context.getString(R.string.app_name);
        Intent intent = null;
        if (id == 3) {
            intent = new Intent(context, cls);
        } else if (id == 4) {
            intent = new Intent(context, cls);
        } else if (id == 5) {
            intent = new Intent(context, cls);
        } else if (id == 6) {
            intent = new Intent(context, cls);
        } else if (id == 7) {
            intent = new Intent(context, cls);
        } else if (id == 8) {
            intent = new Intent(context, cls);
        }
        // NEW_TASK is added because the context used here is the application context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // From Android O a channel is required, so one with high importance is created first.
        // Calling createNotificationChannel again for an existing id does not change the
        // importance it already has. Older versions use the compat builder with maximum priority
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build();
        }
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        notificationManager.notify(id, notification);
    }

    /**
     * Takes the text between the first "=" and the first ",", dropping one character on each side.
     * For "k='abc',x", the index of "=" is 1, so start is 3, and the index of "," is 7, so end is
     * 6. That gives "abc".
     */
    private static String parseNotifyText(String str) {
        int start = str.indexOf("=") + 2;
        int end = str.indexOf(",") - 1;
        // When no "," exists, end is -2 and falls below start, so the whole string is returned
        // unchanged instead of throwing.
        if (start < 0 || end < start || end > str.length()) {
            return str;
        }
        return str.substring(start, end);
    }

    /**
     * Cancels the notification posted by GetNotify under the same id; an id with nothing showing
     * has no visible effect.
     */
    public static void destroy(Context context, int id) {
        //获取NotificationManager实例
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        //取消并删除通知
        notifyManager.cancel(id);
    }


    public static Context getContext() {
        return context;
    }


    /**
     * 单例
     */
    public static MyApplication getInstance() {
        return instance;
    }


    private void initLog() {
        LogUtils.d(LogUtils.getConfig()
                .setLogSwitch(true)// 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(true)// 设置是否输出到控制台开关
                .setGlobalTag("wch")// 设置 log 全局标签
                .setLogHeadSwitch(true)// 设置 log 头信息开关
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关
                .setDir("")// 自定义路径为空
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setConsoleFilter(2)// log 的控制台过滤器，Verbose
                .setFileFilter(2)// log 文件过滤器，Verbose
        );
    }

    /**
     * Builds the OkHttp client that OkGo uses for every request. It logs bodies only in debuggable
     * builds, rewrites hosts and keeps cookies in shared preferences. It then sets no caching and
     * up to three retries globally.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // Full request and response bodies are logged only in a debuggable build.
        loggingInterceptor.setPrintLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE); //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                        //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);
        //服务器地址: a stored host replaces each URL's own host, keeping port and path
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on each request, so a newly saved SERVER value applies to the next call
                // without a restart. If nothing is stored, the request keeps its original URL.
                // With a stored host H, a request to any host on port 8080 with path /api goes to
                // H on port 8080 with path /api.
                String server = SPUtils.getInstance().getString(SpConfig.SERVER);
                if (!TextUtils.isEmpty(server)) {
                    request = request.newBuilder().url(request.url().newBuilder().host(server).build()).build();
                }
                return chain.proceed(request);
            }
        });
        //cookie持久化
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));

        HttpsUtils.getSslSocketFactory();

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("commonHeaderKey1", "commonHeaderValue1");   //header不支持中文，不允许有特殊字符
        //全局统一设置缓存模式和超时重连次数
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)              //全局统一缓存模式，不使用缓存
                .setRetryCount(3);
    }


}
