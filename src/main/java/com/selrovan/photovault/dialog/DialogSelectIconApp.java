/*
 * Lists the launcher icons from VaultSettings.disguises in a RecyclerView. Picking one dismisses
 * the dialog and then passes the icon to the listener given at construction, if that listener is
 * not null.
 */
package com.selrovan.photovault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.adapter.ListIconAdapter;

import app.media.model.LauncherIcon;
import app.vault.VaultSettings;

public class DialogSelectIconApp extends Dialog {
    @BindView(R.id.rcv_icon)
    public RecyclerView rcvIcon;
    public IconSelectListener listener;

    public DialogSelectIconApp(Context context, int theme, IconSelectListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    /**
     * Created in onCreate, so it stays null until the dialog is first shown.
     */
    public ListIconAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_icon_app);
        //set transparent background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        ButterKnife.bind(this);   //should be after dialog.setContentView
        // dismiss runs before the listener call, so the listener receives the icon after the
        // dialog has started closing.
        adapter = new ListIconAdapter(VaultSettings.disguises, icon -> {
            dismiss();
            if (listener != null) {
                listener.onIconSelected(icon);
            }
        });
        rcvIcon.setAdapter(adapter);
    }


    public interface IconSelectListener {
        void onIconSelected(LauncherIcon icon);
    }

}
