/*
 * Binds the dashboard activity's navigation bar, swipe refresher and sign-out button on top of the
 * base activity binding, and attaches a sign-out click handler. A click builds a confirmation
 * dialog from string resources and subscribes a LogoutConfirmObserver to the dialog's dismiss
 * events. It registers that subscription in the activity's disposables, then asks the activity to
 * show the dialog. Unbind removes the listener and nulls every field set here before delegating to
 * the base class.
 */
package com.solretia.weenergies.screens.dashboard;

import android.view.View;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.chart.ConfirmDialogFragment;
import app.common.ResourceText;
import app.dashboard.LogoutConfirmObserver;
import app.dashboard.ShowDialogAction;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

public final class DashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  public DashboardActivity target9;

  /**
   * Kept apart from target.signOutButton so that unbind can still detach the click listener after
   * the activity's fields have been nulled.
   */
  public View signOutButtonView;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    super(target, source);

    this.target9 = target;

    target.navigationBar = c.b(c.c(source, R.id.navigation_bar, "field 'navigationBar'"), R.id.navigation_bar, "field 'navigationBar'", TabLayout.class);
    target.swipeRefresher = c.b(c.c(source, R.id.swipe_refresher, "field 'swipeRefresher'"), R.id.swipe_refresher, "field 'swipeRefresher'", SwipeRefreshLayout.class);
    View view;
    view = c.c(source, R.id.sign_out_button, "field 'signOutButton' and method 'onSignOutClick'");
    target.signOutButton = c.b(view, R.id.sign_out_button, "field 'signOutButton'", Button.class);
    signOutButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // 4: default-argument mask
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.newInstance(target,
            new ResourceText(R.string.dashboard_signout_message), app.chart.EmptyTextKt.getEmptyText(),
            new ResourceText(R.string.dashboard_signout_positive),
            new ResourceText(R.string.dashboard_signout_negative));
        // Adding the dismiss subscription to the activity's CompositeDisposable means it is
        // disposed together with the activity's other subscriptions whenever that composite is
        // disposed.
        io.reactivex.disposables.CompositeDisposable disposables = target.getDisposables();
        io.reactivex.disposables.Disposable subscription = dialog.getDismissEvents().subscribe(new LogoutConfirmObserver(target), r.a.e0.b.a.e_4,
            r.a.e0.b.a.c, r.a.e0.b.a.d);
        CollectionUtils.addDisposable(disposables, subscription);
        // The dialog is handed to the activity only after the observer is subscribed, so the
        // observer is in place before any dismissal can happen.
        target.performAction(new ShowDialogAction(target, dialog));
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target9;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target9 = null;

    target.navigationBar = null;
    target.swipeRefresher = null;
    target.signOutButton = null;

    signOutButtonView.setOnClickListener(null);
    signOutButtonView = null;

    super.unbind();
  }
}
