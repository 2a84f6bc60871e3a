/*
 * Static helpers that send a request through OkGo and return the reply to a handler as a Message.
 * Each helper first reads the stored "visitswitch" flag and does nothing unless it is 1. It can
 * show a loading dialog, then sets the saved "token" as a header and runs the request
 * asynchronously. On success it closes the dialog and sends a Message whose what is the caller's
 * code (a HandlerWhatUtils value) and whose obj is the response body string. On error it closes
 * the dialog and shows a toast without sending any message. The WithRefresh variants also end the
 * given SmartRefreshLayout's refresh and load-more states in both outcomes.
 */
package com.d.chongkk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.d.chongkk.base.UIHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every method returns void at once and reports back only through the handler message or the
 * toast, so callers must do their follow-up in the handler for their what code.
 */
public class HttpUtil {
    /**
     * Media type for the raw bodies built by requestJsonPostWithRefresh and requestJsonPost; the
     * charset tells the server how the body string is encoded.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * POST with form parameters whose callbacks also close the pull-to-refresh and load-more
     * indicators of refreshLayout. The handler here is typed as UIHandler, not android.os.Handler.
     */
    public static void requestPostWithRefresh(String url, HttpParams httpParams, final UIHandler handler, final int handlerWhat, final Activity context, boolean isShow, Object tag, final SmartRefreshLayout refreshLayout) {
        // The stored flag defaults to 1 when missing, so a fresh install sends the request. Any
        // other stored value, such as 0, skips everything: no dialog, no request, no message and
        // no call to finish the refresh layout.
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                // The dialog opens only when isShow is true, but both callbacks always call
                // stopLoadingDlg.
                DialogUtils.showLoadingDlg(context);
            }
            PostRequest postRequest = OkGo
                    .<String>post(url)
                    .params(httpParams)
                    .tag(tag);
            // The token is read from storage on each call, so a token saved just before the call
            // is the one sent.
            postRequest.headers("token", SPUtils.getInstance().getString("token"));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    // finishRefresh runs only while the layout is visible. finishLoadMore always
                    // runs, so one callback ends whichever gesture started the request.
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    // Message.obtain takes a message from the system pool. The handler receives
                    // the body as a String in obj and must match on what to know which request
                    // answered.
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the handler gets no message, so any state the caller resets only
                    // in its handler stays unchanged. The user sees only the generic text from
                    // StringUtils.getErrorText().
                    super.onError(response);
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * Same flow as requestPostWithRefresh, but param is sent as the raw request body with the JSON
     * media type, not as form fields.
     */
    public static void requestJsonPostWithRefresh(String url, String param, final UIHandler handler, final int handlerWhat, final Activity context, boolean isShow, Object tag, final SmartRefreshLayout refreshLayout) {
        // The body is built before the visitswitch check, so it is created even when the request
        // is then skipped.
        RequestBody body = RequestBody.create(JSON, param);
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            PostRequest postRequest = OkGo
                    .<String>post(url)
                    .tag(tag);
            // upRequestBody sets this body as the whole request content, and no form params are
            // added.
            postRequest.upRequestBody(body);
            postRequest.headers("token", SPUtils.getInstance().getString("token"));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * GET variant with refresh handling. The url must already carry any query string, since no
     * params are added here.
     */
    public static void requestGetWithRefresh(String url, final Handler handler, final int handlerWhat, Context context, boolean isShow, Object tag, final SmartRefreshLayout refreshLayout) {
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            GetRequest getRequest = OkGo
                    .<String>get(url)
                    .tag(tag);
            getRequest.headers("token", SPUtils.getInstance().getString("token"));
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * Form POST without a refresh layout. On success the dialog closes before the message is sent.
     */
    public static void requestPost(String url, HttpParams httpParams, final Handler handler, final int handlerWhat, final Activity context, boolean isShow, Object tag) {
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            PostRequest postRequest = OkGo
                    .<String>post(url)
                    .params(httpParams)
                    .tag(tag);
            postRequest.headers("token", SPUtils.getInstance().getString("token"));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    //post请求
    public static void requestPosts(String url, final Handler handler, final int handlerWhat, final Activity context, boolean isShow, Object tag) {
        // POST with no parameters and no body, so only the url and the token header reach the
        // server.
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            PostRequest postRequest = OkGo.
                    <String>post(url)
                    .tag(tag);
            postRequest.headers("token", SPUtils.getInstance().getString("token"));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * JSON POST without a refresh layout. As in requestJsonPostWithRefresh, para becomes the whole
     * body and is built before the visitswitch check.
     */
    public static void requestJsonPost(String url, String para, final Handler handler, final int handlerWhat, final Activity context, boolean isShow, Object tag) {
        RequestBody body = RequestBody.create(JSON, para);
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            PostRequest postRequest = OkGo
                    .<String>post(url)
                    .tag(tag);
            postRequest.upRequestBody(body);
            postRequest.headers("token", SPUtils.getInstance().getString("token"));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * GET without parameters. Any query values must already be in url.
     */
    public static void requestGet(String url,final Handler handler, final int handlerWhat, Context context, boolean isShow, Object tag) {
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            GetRequest getRequest = OkGo
                    .<String>get(url)
                    .tag(tag);
            getRequest.headers("token", SPUtils.getInstance().getString("token"));
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * GET whose params OkGo adds to the url's query string, with no refresh handling.
     */
    public static void requestGets(String url, HttpParams params, final Handler handler, final int handlerWhat, Context context, boolean isShow, Object tag) {
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            GetRequest getRequest = OkGo
                    .<String>get(url)
                    .params(params)
                    .tag(tag);
            getRequest.headers("token", SPUtils.getInstance().getString("token"));
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    DialogUtils.stopLoadingDlg();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }

    /**
     * GET with params plus refresh handling. Unlike requestGetWithRefresh, onSuccess finishes the
     * refresh layout before closing the dialog. The two steps do not depend on each other, so the
     * message is still sent last.
     */
    public static void requestGetsWithRefresh(String url, HttpParams params, final Handler handler, final int handlerWhat, Context context, boolean isShow, Object tag, final SmartRefreshLayout refreshLayout) {
        if (SPUtils.getInstance().getInt("visitswitch", 1) == 1) {
            if (isShow) {
                DialogUtils.showLoadingDlg(context);
            }
            GetRequest getRequest = OkGo
                    .<String>get(url)
                    .params(params)
                    .tag(tag);
            getRequest.headers("token", SPUtils.getInstance().getString("token"));
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // As in the other refresh variants, finishRefresh is limited to a visible
                    // layout, while finishLoadMore runs on every success and failure.
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    DialogUtils.stopLoadingDlg();
                    Message msg = Message.obtain();
                    msg.what = handlerWhat;
                    msg.obj = response.body().toString();
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (refreshLayout.isShown()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    DialogUtils.stopLoadingDlg();
                    ToastUtils.showShort(StringUtils.getErrorText());
                }
            });
        }
    }
}
