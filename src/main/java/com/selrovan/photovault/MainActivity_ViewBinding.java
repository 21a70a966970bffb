/*
 * Fills MainActivity's three @BindView fields from sourceView after the base binding has run.
 * findRequiredViewAsType uses the same ids as the annotations and fails with the quoted field
 * description when a view is missing or of the wrong type.
 */
package com.selrovan.photovault;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.selrovan.photovault.ui.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity activity;

  public MainActivity_ViewBinding(final MainActivity activity, final View sourceView) {
    super(activity, sourceView);
    this.activity = activity;

    activity.mDrawerLayout = Utils.findRequiredViewAsType(sourceView, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    activity.mNavigationView = Utils.findRequiredViewAsType(sourceView, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(sourceView, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }
}
