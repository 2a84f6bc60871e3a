// Stand-in for RongCloud IM 2.x's io.rong.imlib.IRongCallback (the IM SDK is not served here): the
// send callback: onAttached once the message is stored, then onSuccess or onError.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
