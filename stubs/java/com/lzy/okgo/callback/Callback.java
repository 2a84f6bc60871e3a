/* Stand-in for the OkGo library (not served here): the request callback. onSuccess/onError run on the main thread;
 * convertResponse runs on the network thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
