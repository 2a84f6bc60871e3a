/* Stand-in for the OkGo library (not served here): a GET; the params are added to the url's query. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        addQuery(builder, params);
        return new okhttp3.Request.Builder()
                .url(builder.build())
                .headers(buildHeaders())
                .tag(tag)
                .get()
                .build();
    }
}
