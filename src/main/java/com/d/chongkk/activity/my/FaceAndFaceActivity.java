/*
 * Shows the activity_face_and_face layout through BaseActivity and ignores every message passed to
 * handler.
 */
package com.d.chongkk.activity.my;

import android.os.Message;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

public class FaceAndFaceActivity extends BaseActivity  {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_and_face ;
    }

    @Override
    protected void handler(Message msg) {

    }


}
