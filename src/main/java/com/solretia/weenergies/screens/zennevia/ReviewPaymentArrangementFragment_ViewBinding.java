/*
 * Connects the payment arrangement review fragment to its layout. The terms texts, down-payment
 * amount and due date, and the schedule list are cast into the fragment's fields. The confirm
 * button runs a ReviewSubscriptions action, the close button runs a ReviewResetAction, and the
 * terms checkbox pushes each checked state into the refresh view model's loading subject. unbind
 * detaches the three listeners and clears the fields, and it may run only once.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.account.domain.ErrorMappingKt;
import app.zennevia.ReviewResetAction;
import app.zennevia.ReviewSubscriptions;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import arrow.core.Either;

import kotlin.Unit;

public final class ReviewPaymentArrangementFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ReviewPaymentArrangementFragment target;

  public View viewPrimaryCta;

  public View viewAcknowledgeTerms;

  public View viewCloseButton;

  public ReviewPaymentArrangementFragment_ViewBinding(
      final ReviewPaymentArrangementFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.termsAndConditions = Utils.castView(Utils.findRequiredView(source, R.id.terms_and_conditions_link, "field 'termsAndConditions'"), R.id.terms_and_conditions_link, "field 'termsAndConditions'", TextView.class);
    target.termsAndConditionsTitle = Utils.castView(Utils.findRequiredView(source, R.id.terms_and_conditions_title, "field 'termsAndConditionsTitle'"), R.id.terms_and_conditions_title, "field 'termsAndConditionsTitle'", TextView.class);
    target.downPaymentAmount = Utils.castView(Utils.findRequiredView(source, R.id.down_payment_amount, "field 'downPaymentAmount'"), R.id.down_payment_amount, "field 'downPaymentAmount'", TextView.class);
    target.downPaymentDueDateView = Utils.castView(Utils.findRequiredView(source, R.id.down_payment_due_date, "field 'downPaymentDueDateView'"), R.id.down_payment_due_date, "field 'downPaymentDueDateView'", TextView.class);
    target.paymentScheduleList = Utils.castView(Utils.findRequiredView(source, R.id.payment_schedule_list, "field 'paymentScheduleList'"), R.id.payment_schedule_list, "field 'paymentScheduleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.primary_cta, "field 'primaryButton' and method 'onConfirmPaymentArrangement'");
    target.primaryButton = Utils.castView(view, R.id.primary_cta, "field 'primaryButton'", Button.class);
    viewPrimaryCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.runAction(new ReviewSubscriptions(target));
      }
    });
    // The view is bound both as a field and as a listener target, and the cast to CheckBox fails
    // early if the id names another widget type.
    view = Utils.findRequiredView(source, R.id.acknowledge_review_terms, "field 'checkBox' and method 'onTermsCheckboxChange'");
    target.checkBox = Utils.castView(view, R.id.acknowledge_review_terms, "field 'checkBox'", CheckBox.class);
    viewAcknowledgeTerms = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The subject is typed as a raw Subscriber, so onNext accepts any object without a
        // compile-time check.
        org.reactivestreams.Subscriber subject = target.getRefreshViewModel().getLoadingSubject();
        Boolean checked = isChecked;
        // Value is not used.
        Either<DataError, Unit> unitResult = ErrorMappingKt.getUnitDataModel();
        // Each state is sent on as an Either.Right holding the Boolean: true when the box is
        // ticked, false when it is cleared.
        subject.onNext(new Either.Right<>(checked));
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_close_button, "method 'onCloseClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each tap builds a new ReviewResetAction around the fragment and runs it through
        // runAction.
        target.runAction(new ReviewResetAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    ReviewPaymentArrangementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsAndConditions = null;
    target.termsAndConditionsTitle = null;
    target.downPaymentAmount = null;
    target.downPaymentDueDateView = null;
    target.paymentScheduleList = null;
    target.primaryButton = null;
    target.checkBox = null;

    viewPrimaryCta.setOnClickListener(null);
    viewPrimaryCta = null;
    ((CompoundButton) viewAcknowledgeTerms).setOnCheckedChangeListener(null);
    viewAcknowledgeTerms = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;

    super.unbind();
  }
}
