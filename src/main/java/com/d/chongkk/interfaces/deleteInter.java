/*
 * Declares one callback that passes an item position and that item's CheckBox.
 */
package com.d.chongkk.interfaces;

import android.widget.CheckBox;

public interface deleteInter {
    void DeleteItem(int position, CheckBox cbDelete);
}
