/*
 * Declines every message tap and long tap by returning false, whatever the context, view or
 * message, so this listener adds no behaviour of its own.
 */
package com.d.chongkk;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * Set once by MyApplication for taps on messages in a conversation. The app's own cards
 * (GoodsProvide, GoodsSendedProvide) handle their buttons themselves, so every tap is left to the
 * IM kit's default handling.
 */
public class MyConversationClickListener implements RongIM.ConversationClickListener {

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
