// Stand-in for Aliyun VOD upload's com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (the SDK is
// not served here). start() uploads the added files one after another on a background thread. For
// each file it first calls onUploadStarted (where the caller sets the upload auth and address), then
// sends, with OkHttp:
//   POST <uploadAddress>   (the address is used as given: the URL of the upload endpoint)
//   header X-Upload-Auth: <uploadAuth>   (only when the auth is not empty)
//   multipart/form-data body with one part "file" (the file, under its own file name)
// and expects a 2xx reply whose JSON body has "object" (the stored object's key), which becomes
// UploadFileInfo.getObject() before onUploadSucceed. Anything else ends in onUploadFailed(info,
// code, message). Progress and results are reported on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class VODUploadClientImpl implements VODUploadClient {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    /** Kept only: the stand-in sends each file in one request. */
    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    @Override
    public void start() {
        final List<UploadFileInfo> queue;
        synchronized (this) {
            queue = new ArrayList<>(files);
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : queue) {
                    upload(info);
                }
            }
        }, "VODUpload");
        worker.setDaemon(true);
        worker.start();
    }

    private void upload(final UploadFileInfo info) {
        final VODUploadCallback cb = callback;
        if (cb == null) {
            return;
        }
        final CountDownLatch started = new CountDownLatch(1);
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    cb.onUploadStarted(info);
                } finally {
                    started.countDown();
                }
            }
        });
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        final File file = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (file == null || !file.isFile()) {
            fail(cb, info, "FileNotExist", "file not found: " + info.getFilePath());
            return;
        }
        if (TextUtils.isEmpty(info.getUploadAddress())) {
            fail(cb, info, "MissingUploadAddress", "no upload address was set for " + file.getName());
            return;
        }
        RequestBody filePart = new ProgressBody(file, mediaType(file.getName()), new Progress() {
            @Override
            public void onProgress(final long sent, final long total) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onUploadProgress(info, sent, total);
                    }
                });
            }
        });
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), filePart)
                .build();
        // The address is taken here as a plain URL, whereas the Aliyun SDK gets an encoded upload
        // address and auth and sends the file to OSS.
        Request.Builder request = new Request.Builder().url(info.getUploadAddress()).post(body);
        if (!TextUtils.isEmpty(info.getUploadAuth())) {
            request.header("X-Upload-Auth", info.getUploadAuth());
        }
        // There is no retry in this stub: any network or HTTP failure goes straight to
        // onUploadFailed, where the Aliyun SDK retries first and reports onUploadRetry.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                fail(cb, info, String.valueOf(response.code()), text);
                return;
            }
            String object;
            try {
                object = new JSONObject(text).optString("object", null);
            } catch (JSONException e) {
                object = null;
            }
            if (TextUtils.isEmpty(object)) {
                fail(cb, info, "InvalidResponse", "the upload reply has no \"object\": " + text);
                return;
            }
            info.setObject(object);
            onMain(new Runnable() {
                @Override
                public void run() {
                    cb.onUploadSucceed(info);
                }
            });
        } catch (IOException | IllegalArgumentException e) {
            fail(cb, info, "UploadError", String.valueOf(e.getMessage()));
        }
    }

    private static void fail(final VODUploadCallback cb, final UploadFileInfo info, final String code, final String message) {
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onUploadFailed(info, code, message);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static MediaType mediaType(String name) {
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return MediaType.parse(mime == null ? "application/octet-stream" : mime);
    }

    private interface Progress {
        void onProgress(long sent, long total);
    }

    /** The file's bytes, reporting each whole percent sent. */
    private static final class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final Progress progress;

        ProgressBody(File file, MediaType type, Progress progress) {
            this.file = file;
            this.type = type;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            long lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    long percent = total == 0 ? 100 : sent * 100 / total;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress.onProgress(sent, total);
                    }
                }
            }
        }
    }
}
