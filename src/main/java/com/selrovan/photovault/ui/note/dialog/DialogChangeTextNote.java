/*
 * A bare Dialog subclass whose only constructor passes the context to Dialog.
 */
package com.selrovan.photovault.ui.note.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogChangeTextNote extends Dialog {

    protected DialogChangeTextNote(Context context) {
        super(context);
    }
}
