/*
 * Connects an AccountSetupFragment to its layout. The constructor fills eight fragment fields
 * (toolbars, error labels, the account-number switcher, the cancel button and the main
 * description) and sets click listeners on four views. A switcher press takes the view model's
 * current mode from modeProcessor, maps it through ModeFilter, runs AccountModeToggle on it and
 * feeds the result back into the same processor. Cancel calls FragmentUtils.beforeAction and then
 * runs a CancelSetupAction; the support and primary call-to-action views run SetupSupportAction
 * and SetupNextAction through runAction. Call unbind once, after the constructor; it nulls the
 * fields, removes all four listeners and ends with the base unbind.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.account.AccountModeToggle;
import app.client.core.screens.onboarding.account.AccountSetupViewModel;
import app.client.core.screens.onboarding.account.CancelSetupAction;
import app.client.core.screens.onboarding.account.ModeFilter;
import app.client.core.screens.onboarding.account.SetupNextAction;
import app.client.core.screens.onboarding.account.SetupSupportAction;
import app.client.core.ui.FragmentUtils;
import app.client.core.util.rx.RxExtensions;

import q.b.b;
import q.b.c;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public final class AccountSetupFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AccountSetupFragment target20;

  public View accountNumberSwitcherView;

  public View cancelView;

  /**
   * The support and primary call-to-action views have no fragment fields, so this reference and
   * primaryCtaView are how unbind reaches them.
   */
  public View supportView;

  public View primaryCtaView;

  public AccountSetupFragment_ViewBinding(final AccountSetupFragment target, View source) {
    super(target, source);

    this.target20 = target;

    target.addAccountToolbar = c.b(c.c(source, R.id.add_account_toolbar, "field 'addAccountToolbar'"), R.id.add_account_toolbar, "field 'addAccountToolbar'", Toolbar.class);
    target.onBoardingToolbar = c.b(c.c(source, R.id.onboarding_toolbar, "field 'onBoardingToolbar'"), R.id.onboarding_toolbar, "field 'onBoardingToolbar'", Toolbar.class);
    target.nameError = c.b(c.c(source, R.id.name_error, "field 'nameError'"), R.id.name_error, "field 'nameError'", TextView.class);
    target.accountError = c.b(c.c(source, R.id.account_error, "field 'accountError'"), R.id.account_error, "field 'accountError'", TextView.class);
    target.taxIdError = c.b(c.c(source, R.id.last_four_error, "field 'taxIdError'"), R.id.last_four_error, "field 'taxIdError'", TextView.class);
    View view = c.c(source, R.id.account_number_switcher, "field 'accountNumberSwitcher' and method 'switchFields'");
    target.accountNumberSwitcher = c.b(view, R.id.account_number_switcher, "field 'accountNumberSwitcher'", TextView.class);
    this.accountNumberSwitcherView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        AccountSetupViewModel viewModel = target.getViewModel();
        // firstElement takes just one value from the processor, so each press handles a single
        // mode value; if the processor completes without emitting, the Maybe completes empty and
        // nothing reaches doOnNext.
        Maybe mode = viewModel.modeProcessor.firstElement().map(ModeFilter.INSTANCE);
        // The conversion to Flowable lets the chain go through applySchedulers and be subscribed
        // by modeProcessor, which as a processor can act as the Subscriber.
        Flowable modeFlowable = mode.toFlowable();
        // Toggle the current mode and push the result back into the mode processor
        RxExtensions.applySchedulers(modeFlowable).doOnNext(new AccountModeToggle<>(viewModel)).subscribe(viewModel.modeProcessor);
      }
    });
    view = c.c(source, R.id.toolbar_cancel, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = c.b(view, R.id.toolbar_cancel, "field 'cancelButton'", Button.class);
    this.cancelView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Only the cancel path calls beforeAction before its action; the support and next
        // listeners go straight to runAction.
        FragmentUtils.beforeAction(target, null, 1);
        target.runAction(new CancelSetupAction(target));
      }
    });
    target.mainDescription = c.b(c.c(source, R.id.fragment_main_description_setup, "field 'mainDescription'"), R.id.fragment_main_description_setup, "field 'mainDescription'", TextView.class);
    view = c.c(source, R.id.setup_support, "method 'onClickSupport'");
    this.supportView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.runAction(new SetupSupportAction(target));
      }
    });
    view = c.c(source, R.id.primary_cta, "method 'onNextClick'");
    this.primaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.runAction(new SetupNextAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    AccountSetupFragment target = this.target20;
    // A second call throws here because the first one already nulled target20.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target20 = null;

    target.addAccountToolbar = null;
    target.onBoardingToolbar = null;
    target.nameError = null;
    target.accountError = null;
    target.taxIdError = null;
    target.accountNumberSwitcher = null;
    target.cancelButton = null;
    target.mainDescription = null;

    // The four listener views are cleared through the binding's own references, because two of
    // them were never stored on the fragment.
    this.accountNumberSwitcherView.setOnClickListener(null);
    this.accountNumberSwitcherView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.supportView.setOnClickListener(null);
    this.supportView = null;
    this.primaryCtaView.setOnClickListener(null);
    this.primaryCtaView = null;

    super.unbind();
  }
}
