// Stand-in for RongCloud IM 2.x's io.rong.imlib.model.Conversation (the IM SDK is not served here):
// only its ConversationType enum is used.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE,
        GROUP,
        SYSTEM;

        /** The lower-case name used in conversation uris, e.g. "private". */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
