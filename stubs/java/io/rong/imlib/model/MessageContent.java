// Stand-in for RongCloud IM 2.x's io.rong.imlib.model.MessageContent (the IM SDK is not served here):
// the base of every message body; subclasses encode themselves to bytes and are Parcelable.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    /** Subclasses decode data themselves after calling this. */
    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
