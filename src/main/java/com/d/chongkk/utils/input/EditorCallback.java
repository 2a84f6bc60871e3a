/*
 * Base callback for the floating editor; only onSubmit must be overridden, and the other two hooks
 * do nothing unless overridden.
 */
package com.d.chongkk.utils.input;

import android.view.ViewGroup;

import java.io.Serializable;

/**
 * What a screen does with the floating comment editor: onAttached once its layout is shown,
 * onSubmit with the typed text, onCancel when it is closed without sending.
 */
public abstract class EditorCallback implements Serializable {

    public void onAttached(ViewGroup rootView) {
    }

    public abstract void onSubmit(String content);

    public void onCancel() {
    }
}
