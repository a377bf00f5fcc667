/*
 * Connects an AccountNicknameFragment to its inflated layout. The constructor fills the fragment's
 * pager, primary button and two toolbar fields from views under source, and sets listeners on the
 * primary button and the support link. A primary-button press reads the first value of the view
 * model's current-account-index subject and passes it to an AccountNicknameResultHandler. A
 * support-link press runs a NicknameResetAction through runAction. Call unbind exactly once, after
 * the constructor: it nulls the fragment fields, removes both listeners, then calls the base
 * unbind.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.onboarding.account.AccountNicknameResultHandler;
import app.onboarding.account.NicknameResetAction;
import app.client.core.ui.FragmentUtils;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

import io.reactivex.disposables.CompositeDisposable;
import r.a.g0.d;
import io.reactivex.Single;

public final class AccountNicknameFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public AccountNicknameFragment target19;

  public View primaryButtonView;

  /**
   * The support link has no fragment field, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  public View supportLinkView;

  public AccountNicknameFragment_ViewBinding(final AccountNicknameFragment target, View source) {
    super(target, source);

    this.target19 = target;

    target.accountPager = c.b(c.c(source, R.id.account_nickname_pager, "field 'accountPager'"), R.id.account_nickname_pager, "field 'accountPager'", RecyclerView.class);
    View view = c.c(source, R.id.account_nickname_primary, "field 'primaryButton' and method 'onNextAccountClick'");
    target.primaryButton = c.b(view, R.id.account_nickname_primary, "field 'primaryButton'", Button.class);
    this.primaryButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        FragmentUtils.beforeAction(target, null, 1);
        CompositeDisposable disposables = target.getDisposables();
        // firstOrError takes one value and then ends, so each press reads the index once and does
        // not follow later changes; if the subject completes with no value, the Single fails with
        // an error instead.
        Single<arrow.core.Either<DataError, Integer>> currentAccount = target.getViewModel().getCurrentAccountIndexSubject().firstOrError();
        // Handle the first emitted account and keep the subscription with the fragment's disposables
        CollectionUtils.addDisposable(disposables, d.f(currentAccount, null, new AccountNicknameResultHandler(target), 1));
      }
    });
    target.fromSettingsToolbar = c.b(c.c(source, R.id.settings_add_account_toolbar, "field 'fromSettingsToolbar'"), R.id.settings_add_account_toolbar, "field 'fromSettingsToolbar'", Toolbar.class);
    target.fromOnboardingToolbar = c.b(c.c(source, R.id.onboarding_add_account_toolbar, "field 'fromOnboardingToolbar'"), R.id.onboarding_add_account_toolbar, "field 'fromOnboardingToolbar'", Toolbar.class);
    view = c.c(source, R.id.call_for_support_link, "method 'callForSupport'");
    this.supportLinkView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.runAction(new NicknameResetAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    AccountNicknameFragment target = this.target19;
    // A second call finds target already null and throws, so unbind cannot be repeated safely.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target19 = null;

    target.accountPager = null;
    target.primaryButton = null;
    target.fromSettingsToolbar = null;
    target.fromOnboardingToolbar = null;

    // The listener views are reached through this binding's own references, so removing their
    // listeners still works after the fragment fields above were nulled.
    this.primaryButtonView.setOnClickListener(null);
    this.primaryButtonView = null;
    this.supportLinkView.setOnClickListener(null);
    this.supportLinkView = null;

    super.unbind();
  }
}
