/*
 * Robolectric base class for the app's tests. One StubServer runs per test class, started before
 * and stopped after all its tests. Before each test the server setting is rewritten and
 * ButterKnife's click debounce is re-enabled. After each test the OkGo requests still in flight
 * are drained. waitFor is the core helper: it polls a condition while advancing the paused main
 * looper by the real time that passed, and idleNetwork, settle and nextStarted build on it. post
 * and signIn talk to the server with a separate OkHttpClient to set up accounts as the app's login
 * would.
 */
package com.d.chongkk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.utils.SPUtils;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up shared by the job tests: the backend stand-in runs in-process for each test class, the app's "server"
 * setting points at it, and {@link #waitFor} runs the main looper while replies arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so all tests in one class share one server and its state.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws ReflectiveOperationException {
        SPUtils.getInstance().put(SpConfig.SERVER, "127.0.0.1");
        HostGeocoder.forget();
        // ButterKnife re-enables clicks from a runnable on the main looper, which is lost when a test ends first
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the requests in flight finish, so that no reply reaches the next test. */
    @After
    public void finishRequests() {
        idleNetwork();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked first, so a condition that already holds returns without
        // running the looper.
        long start = System.currentTimeMillis();
        long last = start;
        while (!condition.getAsBoolean()) {
            // The time limit is checked against the last measured time, so a wait can run one 20
            // ms step past 10 s before failing.
            assertTrue("timed out", last - start < 10000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = System.currentTimeMillis();
            // Advances the looper by exactly the time that passed, so delayed messages posted by
            // the app fire close to when they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    /** Waits until OkGo has no request running or queued, then runs the main looper. */
    protected static void idleNetwork() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Both counts must be zero, because a queued call has not started yet and would otherwise
        // be missed.
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        // A final idle runs the callbacks that the last replies posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets requests in flight finish and the main looper run for the given time. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition depends only on the clock, so the looper runs for the whole span whether
        // requests are pending or not.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app asked to start, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns, so successive calls
        // return the started activities in order.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Posts a form to the stand-in as a client would, returning the reply's body. */
    protected static JSONObject post(String path, String token, String... pairs) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs alternate name and value; an odd count makes pairs[i + 1] go out of range.
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:8080/ckk" + path).post(form.build());
        if (token != null) {
            // The token header is added only when a token is given.
            request.header("token", token);
        }
        // A fresh OkHttpClient per call, separate from OkGo's client, so idleNetwork never waits
        // for these requests. The response is closed by try-with-resources.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** Signs a user in by SMS code on the stand-in and stores what the app's login stores; returns the user id. */
    protected static String signIn(String phone) throws IOException {
        // The code request must come first, so that server.smsCode has a code for this phone to
        // return.
        post("/login/getValidationCode", null, "phone", phone);
        JSONObject body = post("/login/validateSmsCodeAndLogin", null, "phone", phone, "smsCode", server.smsCode(phone))
                .getJSONObject("body");
        SPUtils sp = SPUtils.getInstance();
        // The id, token, ryToken, nickname and phone number go into SPUtils under the app's
        // SpConfig keys, so screens started afterwards see a signed-in user.
        sp.put(SpConfig.USERID, body.getString("id"));
        sp.put(SpConfig.TOKEN, body.getString("token"));
        sp.put(SpConfig.RYTOKEN, body.getString("ryToken"));
        sp.put(SpConfig.NICK, body.getString("nickName"));
        sp.put(SpConfig.PHONE, phone);
        return body.getString("id");
    }
}
