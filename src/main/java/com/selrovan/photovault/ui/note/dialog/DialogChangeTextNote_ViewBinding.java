/*
 * Binds the dialog's views from an inflated view. The constructor stores the target and looks up
 * the text size bar by its id. unbind clears the stored target, so a second unbind call fails.
 */
package com.selrovan.photovault.ui.note.dialog;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class DialogChangeTextNote_ViewBinding implements Unbinder {
    public DialogChangeTextNote target;

    public DialogChangeTextNote_ViewBinding(DialogChangeTextNote target, View source) {
        this.target = target;

        SeekBar textSizeBar = Utils.findRequiredViewAsType(source, R.id.sb_text_size, "field 'sbTextSize'", SeekBar.class);
        // The dialog declares no field to receive the text size bar.
        throw null;
    }

    @Override
    public void unbind() {
        DialogChangeTextNote target = this.target;
        // A null target means unbind has already run; clearing the field below means each binding
        // can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
