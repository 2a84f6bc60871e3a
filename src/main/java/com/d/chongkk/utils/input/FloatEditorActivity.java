/*
 * Runs a bottom-anchored, keyboard-up editor window and reports its outcome to a caller-supplied
 * callback. openEditor parks the callback and holder in static fields before starting the
 * activity. getContentViewId copies them into instance fields and picks the layout, and initView
 * sizes the window and wires the submit and cancel views. Every close that is not a submit reaches
 * finish, where isSubmitted makes sure onCancel fires at most once and never after onSubmit.
 * onDestroy clears the statics unless a newer editor or a configuration change still needs them.
 */
package com.d.chongkk.utils.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.d.chongkk.base.BaseActivity;

/**
 * Floating comment editor at the bottom of the screen. openEditor shows the holder's layout; the
 * callback hears onAttached once it is shown, onSubmit with the text when the submit view is
 * tapped, and onCancel when the editor closes without sending (cancel view or Back).
 */
public class FloatEditorActivity extends BaseActivity {
    /**
     * The screen's callback holds the screen itself, so it is handed over here rather than
     * through the Intent.
     */
    private static EditorCallback sEditorCallback;
    /**
     * Set together with sEditorCallback in openEditor and cleared together in onDestroy; a null
     * value here means no editor is pending.
     */
    private static EditorHolder sEditorHolder;
    private EditorCallback editorCallback;
    private EditorHolder editorHolder;
    private EditText etContent;
    /**
     * Set before onSubmit and before onCancel, so finish reports a cancel only when nothing was
     * reported yet.
     */
    private boolean isSubmitted;

    /**
     * The statics must be set before startActivity, because the new instance reads them while it
     * is being created. Starting an activity from a context that is not an Activity requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void openEditor(Context context, EditorCallback editorCallback, EditorHolder holder) {
        sEditorCallback = editorCallback;
        sEditorHolder = holder;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        // Copying into instance fields keeps this editor tied to its own callback even if a later
        // openEditor overwrites the statics.
        editorCallback = sEditorCallback;
        editorHolder = sEditorHolder;
        if (editorHolder == null) {
            // the screen that opened the editor is gone: close without showing the editor
            finish();
            // A layout id must still be returned while the activity finishes, so a framework
            // layout with no editor views is used.
            return android.R.layout.simple_list_item_1;
        }
        return editorHolder.layoutResId;
    }

    @Override
    public void initView() {
        super.initView();
        if (editorHolder == null) {
            return;
        }
        // The window spans the full width at content height and sits at the bottom. The keyboard
        // is shown at once, and the window resizes so the editor stays above the keyboard.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etContent = findViewById(editorHolder.editTextId);
        View submit = findViewById(editorHolder.submitViewId);
        // findViewById returns null when the layout lacks submitViewId, so the holder's ids must
        // match its layout.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the text goes to the screen as typed, empty too: each screen checks it itself
                String content = etContent.getText().toString();
                isSubmitted = true;
                if (editorCallback != null) {
                    editorCallback.onSubmit(content);
                }
                // isSubmitted is already true here, so this finish does not also report a cancel.
                finish();
            }
        });
        if (editorHolder.cancelViewId != 0) {
            View cancel = findViewById(editorHolder.cancelViewId);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the overridden finish, which reports onCancel.
                    finish();
                }
            });
        }
        if (editorCallback != null) {
            // onAttached receives the window's content root once all listeners are in place, so
            // the screen can adjust the editor's views.
            editorCallback.onAttached((ViewGroup) findViewById(android.R.id.content));
        }
    }

    @Override
    public void finish() {
        // Back reaches this path too, because the default Back handling calls finish. Setting the
        // flag first makes a second finish call silent.
        if (!isSubmitted && editorCallback != null) {
            isSubmitted = true;
            editorCallback.onCancel();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics are cleared only when they still hold this editor's callback, so a newer
        // openEditor is not wiped. They are also kept across a rotation, because the recreated
        // instance reads them again in getContentViewId.
        if (sEditorCallback == editorCallback && !isChangingConfigurations()) {
            sEditorCallback = null;
            sEditorHolder = null;
        }
    }

    @Override
    protected void handler(Message msg) {

    }
}
