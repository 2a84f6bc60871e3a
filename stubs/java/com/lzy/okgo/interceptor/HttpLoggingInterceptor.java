/* Stand-in for the OkGo library (not served here): an OkHttp interceptor that logs each request and reply
 * through java.util.logging (logger named by the tag, at the colour level). */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BODY
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY_LOG = 1024 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        sb.append(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            // Every non-multipart request body is logged as UTF-8 text, while OkGo's interceptor
            // leaves out bodies whose type is not plain text.
            if (type != null && "multipart".equals(type.type())) {
                sb.append("(multipart body, ").append(body.contentLength()).append(" bytes)\n");
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append(buffer.readString(UTF8)).append('\n');
            }
        }
        sb.append("--> END ").append(request.method());
        log(sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000L;
        sb.setLength(0);
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(ms).append("ms)\n");
        sb.append(response.headers());
        // The reply body is logged whatever its type, cut at 1 MiB; OkGo logs only text reply
        // bodies.
        ResponseBody peek = response.peekBody(MAX_BODY_LOG);
        sb.append(peek.string()).append('\n');
        sb.append("<-- END HTTP");
        log(sb.toString());
        return response;
    }
}
