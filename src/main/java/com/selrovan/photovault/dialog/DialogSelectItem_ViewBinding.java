/*
 * Wires a select-item dialog's views once its layout exists. It looks up the title text and the
 * list and stores them on the dialog, then attaches debounced click handlers to the OK and cancel
 * views. OK reads the dialog's builder, passes the item at selectedIndex to the builder's listener
 * when one is set, and then dismisses; cancel only dismisses. unbind does nothing, so the stored
 * views and handlers stay attached.
 */
package com.selrovan.photovault.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class DialogSelectItem_ViewBinding implements Unbinder {
    public DialogSelectItem target;

    public View okView;
    public View cancelView;

    @UiThread
    public DialogSelectItem_ViewBinding(final DialogSelectItem target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOK'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DialogSelectItem dialog = target;
                DialogSelectItem.Builder builder = dialog.builder;
                DialogSelectItem.Builder.ItemSelectListener listener = builder.listener;
                if (listener != null) {
                    // selectedIndex indexes builder.items directly, so it must be within the
                    // array's bounds when OK is tapped. With no listener set, OK only dismisses.
                    listener.onItemSelected(builder.items[dialog.selectedIndex]);
                }
                // Dismissal comes after the listener call, so the listener runs while the dialog
                // is still showing.
                dialog.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
