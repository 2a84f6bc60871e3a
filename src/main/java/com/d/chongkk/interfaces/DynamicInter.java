/*
 * Declares four callbacks keyed by position; Zan also passes two views and a status, and Banner
 * passes an image list.
 */
package com.d.chongkk.interfaces;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public interface DynamicInter {
    void EditClick(int position, EditText etContent);

    void Zan(int position, ImageView iv, TextView tv, int status);

    void Banner(int position, List<String> images);

    void Comment(int position);
}
