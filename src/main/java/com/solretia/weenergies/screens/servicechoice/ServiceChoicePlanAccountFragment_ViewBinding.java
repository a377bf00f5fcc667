/*
 * Binds the account-picker fragment's recycler and its confirm and cancel buttons on top of the
 * base fragment binding. Confirm pushes a unit result into the view model's loading-events sink.
 * Cancel asks the view model to emit a general error. Both handlers fetch the view model through
 * the fragment at click time. unbind detaches both listeners before handing off to the base
 * unbind.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.base.UiModelResults;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ServiceChoicePlanAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ServiceChoicePlanAccountFragment target;

  /**
   * Confirm button, kept only for listener removal in unbind.
   */
  public View view;

  /**
   * Toolbar cancel button, kept for the same reason.
   */
  public View view2;

  public ServiceChoicePlanAccountFragment_ViewBinding(
      final ServiceChoicePlanAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.accountsRecycler = Utils.castView(Utils.findRequiredView(source, R.id.service_choice_accounts, "field 'accountsRecycler'"), R.id.service_choice_accounts, "field 'accountsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_account_button, "method 'onConfirmAccountButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The event carries only a unit signal and no account data.
        target.getViewModel().getEventSinks().getLoadingEvents().onNext(UiModelResults.unitResult);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.toolbar_cancel, "method 'onCancelButtonClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel goes through the view model's emitGeneralError; nothing in this binding closes or
        // navigates.
        target.getViewModel().emitGeneralError();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceChoicePlanAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsRecycler = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
