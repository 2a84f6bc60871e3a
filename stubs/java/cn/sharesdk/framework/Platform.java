// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the sign-in/share service and the QQ/WeChat
// apps behind it cannot be had here). Sign-in takes the account the host's QQ/WeChat app holds in the
// host's AccountManager (account name = user id; user data nickname/icon/gender/unionid): authorize()
// reports onComplete with it in getDb(), or onError when the host holds none. Shares report onError.
// Listener calls are posted to the main thread.
package cn.sharesdk.framework;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored in this stub, while ShareSDK also clears the platform's web
        // login cookies when it is true.
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * authorize() never opens a login screen here; it only reads an account already held in
     * AccountManager, while ShareSDK runs the platform's own login.
     */
    public void authorize() {
        String type = "QQ".equals(name) ? "com.tencent.mobileqq.account" : "Wechat".equals(name) ? "com.tencent.mm.account" : null;
        Activity activity = ShareSDK.activity();
        Account[] accounts = type == null || activity == null ? new Account[0] : AccountManager.get(activity).getAccountsByType(type);
        if (accounts.length == 0) {
            fail(ACTION_AUTHORIZING, name + " sign-in is not available: no " + name + " account on this device");
            return;
        }
        AccountManager manager = AccountManager.get(activity);
        Account account = accounts[0];
        db.fill(account.name, manager.getUserData(account, "nickname"), manager.getUserData(account, "icon"),
                manager.getUserData(account, "gender"), manager.getUserData(account, "unionid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>());
                }
            }
        });
    }

    public void share(ShareParams params) {
        // Every share fails in this stub, while ShareSDK sends the params to the platform and
        // reports onComplete when it succeeds.
        fail(ACTION_SHARE, "sharing to " + name + " is not available: this build has no ShareSDK service");
    }

    private void fail(final int action, String why) {
        Log.w("ShareSDK", why);
        final UnsupportedOperationException error = new UnsupportedOperationException(why);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, action, error);
                }
            }
        });
    }

    /** What to share: kept as set. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private int shareType;
        private Activity activity;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
