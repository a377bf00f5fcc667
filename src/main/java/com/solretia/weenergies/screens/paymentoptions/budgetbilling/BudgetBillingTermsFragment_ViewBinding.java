/*
 * Binds the budget-billing terms screen. The enroll button runs a TermsScreenAction through
 * fragment.runAction. The terms checkbox pushes each checked-state change into the view model's
 * enrollment subject as an Either.Right holding the new Boolean. The checkbox view is stored both
 * as the fragment's TextView field and, cast to CompoundButton, as the target of the change
 * listener, so the layout's view must be a CompoundButton. unbind removes both listeners after
 * clearing the three fragment fields.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.account.domain.LaunchPaymentAmountUiModel;
import app.budget.billing.ui.TermsScreenAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import arrow.core.Either;

import kotlin.Unit;

public final class BudgetBillingTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BudgetBillingTermsFragment fragment;

  public View buttonEnrollView;

  public View checkboxView;

  public BudgetBillingTermsFragment_ViewBinding(final BudgetBillingTermsFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.button_enroll, "field 'buttonEnroll' and method 'onPrimaryButtonClick'");
    fragment.buttonEnroll = Utils.castView(view, R.id.button_enroll, "field 'buttonEnroll'", Button.class);
    buttonEnrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.runAction(new TermsScreenAction(fragment));
      }
    });
    fragment.termsParagraph2 = Utils.castView(Utils.findRequiredView(source, R.id.text_2, "field 'termsParagraph2'"), R.id.text_2, "field 'termsParagraph2'", TextView.class);
    // The same view serves as the checkbox text field and as the source of checked-change events.
    view = Utils.findRequiredView(source, R.id.checkbox_terms, "field 'checkboxText' and method 'onTermsCheckboxChange'");
    fragment.checkboxText = Utils.castView(view, R.id.checkbox_terms, "field 'checkboxText'", TextView.class);
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Every toggle emits a value: checking sends Either.Right(true) and unchecking sends
        // Either.Right(false), not a Left.
        org.reactivestreams.Subscriber enrollmentSubject = fragment.getViewModel().getEnrollmentSubject();
        Boolean isChecked = checked;
        Either<DataError, Unit> unitResult = LaunchPaymentAmountUiModel.unitDataModel;
        enrollmentSubject.onNext(new Either.Right<>(isChecked));
      }
    });
  }

  @Override
  public void unbind() {
    BudgetBillingTermsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.buttonEnroll = null;
    fragment.termsParagraph2 = null;
    fragment.checkboxText = null;

    // Both kinds of listener are removed, the checked-change one through the same CompoundButton
    // cast used when binding.
    buttonEnrollView.setOnClickListener(null);
    buttonEnrollView = null;
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;

    super.unbind();
  }
}
