/*
 * Binds AutopayEnrollmentAccountFragment's label, accountCard, accountTerms and primaryButton
 * fields and puts listeners on the account card, primary button and toolbar button. A card click
 * runs a ClearAutopayAction through runAction, the toolbar button calls the fragment's cancel, and
 * the primary button reads the view model's enrollment state once and hands it to an
 * AutopayEnrollResultHandler. Subscriptions made on click go into the view model's disposables
 * instead of this binding, so unbind does not touch them. unbind clears the fields and listeners
 * once and then calls the base unbind.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.screens.makepayment.PaymentItemCard;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.autopay.enrollment.AutopayEnrollResultHandler;
import app.autopay.enrollment.AutopayViewModel;
import app.autopay.enrollment.ClearAutopayAction;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

import io.reactivex.disposables.CompositeDisposable;
import r.a.g0.d;
import io.reactivex.Single;

public final class AutopayEnrollmentAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
    public AutopayEnrollmentAccountFragment boundFragment;
    public View accountCardContainer;
    public View primaryButtonView;
    public View cancelButton;

    public AutopayEnrollmentAccountFragment_ViewBinding(AutopayEnrollmentAccountFragment target,
            View view) {
        super(target, view);
        boundFragment = target;

        target.label = c.b(c.c(view, R.id.header_enrollment_label, "field 'label'"),
                R.id.header_enrollment_label, "field 'label'", ImageView.class);
        // The payment account container is both the accountCard field and a click target, so the
        // same view feeds both.
        View view2 = c.c(view, R.id.payment_account_container,
                "field 'accountCard' and method 'onAddBankClick'");
        target.accountCard = c.b(view2, R.id.payment_account_container, "field 'accountCard'",
                PaymentItemCard.class);
        accountCardContainer = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new ClearAutopayAction(target));
            }
        });
        c.b(c.c(view, R.id.payment_account_footnote, "field 'footNote'"),
                R.id.payment_account_footnote, "field 'footNote'", TextView.class);
        target.accountTerms = c.b(c.c(view, R.id.payment_account_terms, "field 'accountTerms'"),
                R.id.payment_account_terms, "field 'accountTerms'", TextView.class);
        View view3 = c.c(view, R.id.primary_button, "field 'primaryButton' and method 'onPrimaryButtonClick'");
        target.primaryButton = c.b(view3, R.id.primary_button, "field 'primaryButton'", Button.class);
        primaryButtonView = view3;
        view3.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The view model is fetched on each click rather than at bind time, so it is
                // whatever the fragment returns at the moment of the tap.
                AutopayViewModel viewModel = target.getViewModel();
                CompositeDisposable disposables = viewModel.getDisposables();
                // firstOrError turns the enrollment stream into a Single of its first value, which
                // fails with NoSuchElementException if the stream completes without emitting;
                // later enrollment changes do not reach this click's handler.
                Single<arrow.core.Either<DataError, Boolean>> enrolled = viewModel.isEnrolled().firstOrError();
                // The d.f result is passed to CollectionUtils.addTo along with the view model's
                // disposables, so its lifetime follows the view model and not this binding.
                CollectionUtils.addTo(disposables,
                        d.f(enrolled, null, new AutopayEnrollResultHandler(viewModel), 1));
            }
        });

        // Only the click target is bound here; the fragment gets no field for the toolbar button.
        cancelButton = c.c(view, R.id.toolbar_button, "method 'onCancelClick'");
        cancelButton.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        AutopayEnrollmentAccountFragment fragment = boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundFragment = null;

        fragment.label = null;
        fragment.accountCard = null;
        fragment.accountTerms = null;
        fragment.primaryButton = null;

        // Three listeners were set in the constructor, and all three are removed here before
        // super.unbind.
        accountCardContainer.setOnClickListener(null);
        accountCardContainer = null;
        primaryButtonView.setOnClickListener(null);
        primaryButtonView = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;

        super.unbind();
    }
}
