/*
 * Declares one callback that passes two row views and that row's position.
 */
package com.d.chongkk.interfaces;

import android.widget.ImageView;
import android.widget.TextView;

public interface ContactListInter {
    void ContactClick(TextView btn_delete, ImageView iv_hook, int position);
}
