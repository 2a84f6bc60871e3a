/* Stand-in for versionchecklib v2 (not served here): runs the update mission. executeMission GETs the request
 * url over the app's OkGo client (so the app's "server" setting, the host rewrite in MyApplication.initOkGo, applies
 * to it and to the download) and hands the reply to the RequestVersionListener (on the main thread); when that returns
 * UIData, the dialog from the CustomVersionDialogListener is shown. Its commit view downloads the UIData's url
 * into the download path (the app's files dir when none is given or it cannot be made); its cancel view closes
 * it and calls the OnCancelListener. */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";

    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean showNotification = true;
    private CustomVersionDialogListener customVersionDialogListener;
    private String downloadAPKPath;
    private OnCancelListener onCancelListener;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener listener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = listener;
    }

    private static OkHttpClient client() {
        return OkGo.getInstance().getOkHttpClient();
    }

    /** Kept only; this stand-in posts no notification. */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public void executeMission(final Context context) {
        String url = requestVersionBuilder.getRequestUrl();
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            failRequest("bad request url: " + url);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failRequest(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failRequest("HTTP " + response.code());
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            UIData uiData = requestVersionListener.onRequestVersionSuccess(body);
                            if (uiData != null) {
                                showVersionDialog(context, uiData);
                            }
                        }
                    });
                } catch (IOException e) {
                    failRequest(String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void failRequest(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestVersionListener.onRequestVersionFailure(message);
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        // With no custom dialog listener nothing is shown here, while versionchecklib falls back
        // to its built-in update dialog.
        if (customVersionDialogListener == null) {
            Log.w(TAG, "no CustomVersionDialogListener set; nothing to show");
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findById(dialog, context, "versionchecklib_version_dialog_commit");
        View cancel = findById(dialog, context, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No download progress dialog or notification appears here, while
                    // versionchecklib shows download progress after the user confirms.
                    dialog.dismiss();
                    download(context, uiData.getDownloadUrl());
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                }
            });
        }
        dialog.show();
    }

    private static View findById(Dialog dialog, Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private File downloadDir(Context context) {
        if (downloadAPKPath != null) {
            File dir = new File(downloadAPKPath);
            if (dir.isDirectory() || dir.mkdirs()) {
                return dir;
            }
        }
        return context.getFilesDir();
    }

    private void download(Context context, String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            Log.w(TAG, "bad download url: " + url);
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        final File target = new File(downloadDir(context), name == null || name.isEmpty() ? "update.apk" : name);
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "download failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.w(TAG, "download failed: HTTP " + response.code());
                        return;
                    }
                    File part = new File(target.getPath() + ".part");
                    BufferedSink sink = Okio.buffer(Okio.sink(part));
                    try {
                        sink.writeAll(response.body().source());
                    } finally {
                        sink.close();
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part + " to " + target);
                    }
                    // The finished file is only logged here, while versionchecklib goes on to open
                    // the package installer for it.
                    Log.i(TAG, "downloaded " + target);
                } catch (IOException e) {
                    Log.w(TAG, "download failed: " + e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
