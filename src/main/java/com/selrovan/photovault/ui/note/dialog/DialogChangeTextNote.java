package com.selrovan.photovault.ui.note.dialog;

import android.app.Dialog;

/**
 * Protected constructor, so only this package and subclasses can create the dialog.
 */
public class DialogChangeTextNote extends Dialog {

    protected DialogChangeTextNote() {
        super(null);
    }
}
