/*
 * Dialog whose only constructor is protected and passes a null context.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;

public class SortDialog extends Dialog {

  protected SortDialog(){
    super(null);
  }
}
