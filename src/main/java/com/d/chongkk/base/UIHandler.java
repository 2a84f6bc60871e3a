/*
 * Handler on a given looper that forwards each message to an IHandler, set in the constructor or
 * later through setHandler. Handler's own handleMessage does nothing, so without an IHandler the
 * message is dropped.
 */
package com.d.chongkk.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-looper Handler that hands every message to the screen that owns it (an activity's or a
 * fragment's handler(Message)).
 */
public class UIHandler extends Handler {

    public interface IHandler {
        void handleMessage(Message msg);
    }

    private IHandler handler;

    public UIHandler(Looper looper) {
        super(looper);
    }

    public UIHandler(Looper looper, IHandler handler) {
        super(looper);
        this.handler = handler;
    }

    public void setHandler(IHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Read on each message, so setHandler can change or remove the target at any time.
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
