/*
 * Binds the icon RecyclerView of DialogSelectIconApp, failing during binding if R.id.rcv_icon is
 * missing from the layout. unbind clears the view again and throws if called a second time.
 */
package com.selrovan.photovault.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class DialogSelectIconApp_ViewBinding implements Unbinder {
  public DialogSelectIconApp target;

  public DialogSelectIconApp_ViewBinding(DialogSelectIconApp target, View source) {
    this.target = target;

    target.rcvIcon = Utils.findRequiredViewAsType(source, R.id.rcv_icon, "field 'rcvIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectIconApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvIcon = null;
  }
}
