/*
 * Immutable description of one editor layout: a layout resource plus the view ids that
 * FloatEditorActivity looks up inside it.
 */
package com.d.chongkk.utils.input;

import java.io.Serializable;

/**
 * The floating editor's layout and the ids in it of the cancel view (0 for none), the submit
 * view and the text field.
 */
public class EditorHolder implements Serializable {

    public final int layoutResId;
    /**
     * When this is 0, FloatEditorActivity does not look up a cancel view or wire a listener for
     * it.
     */
    public final int cancelViewId;
    public final int submitViewId;
    public final int editTextId;

    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}
