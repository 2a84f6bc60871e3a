/*
 * Declares one delete callback that receives a position and a TextView named user_id.
 */
package com.d.chongkk.interfaces;

import android.widget.TextView;

public interface DeleteCommentInter {
    void Delete(int position, TextView user_id);
}
