/*
 * Binds AutopayEnrollmentConfirmationFragment by filling the header and schedule text views plus
 * three card and button fields, then attaching four click listeners. An amount tap reads the
 * payment amount processor once and passes the value to AutopayAmountHandler. A date tap pushes a
 * unit result into the navigation's payment date events, a schedule tap runs a ScheduleSetupAction
 * through runAction, and the secondary button calls the view model's onSecondaryAction. Each
 * listener asks the fragment for its view model at tap time, so the binding keeps no view model of
 * its own. unbind clears five fragment fields and four listeners, once only.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.screens.makepayment.PaymentItemCard;
import com.wecenergygroup.wps.R;

import app.base.ErrorType;
import app.base.UiModelResults;
import app.common.LatestValueProcessor;
import app.autopay.enrollment.AutopayAmountHandler;
import app.autopay.enrollment.AutopayViewModel;
import app.autopay.enrollment.ScheduleSetupAction;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

import io.reactivex.disposables.CompositeDisposable;
import r.a.g0.d;
import io.reactivex.Single;

import kotlin.Unit;

public final class AutopayEnrollmentConfirmationFragment_ViewBinding
        extends BaseFragment_ViewBinding {
    public AutopayEnrollmentConfirmationFragment boundFragment;
    /**
     * These four views are kept only so unbind can detach their listeners; secondaryButton has no
     * matching fragment field.
     */
    public View paymentAmountView;
    public View paymentDateView;
    public View schedulePaymentView;
    public View secondaryButton;

    public AutopayEnrollmentConfirmationFragment_ViewBinding(
            AutopayEnrollmentConfirmationFragment target, View view) {
        super(target, view);

        boundFragment = target;

        target.tvHeader = c.b(c.c(view, R.id.autopay_confirmation_header, "field 'tvHeader'"),
                R.id.autopay_confirmation_header, "field 'tvHeader'", TextView.class);
        target.scheduleContent =
                c.b(c.c(view, R.id.schedule_content, "field 'scheduleContent'"),
                        R.id.schedule_content, "field 'scheduleContent'", TextView.class);

        View amountView = c.c(view, R.id.autopay_payment_amount,
                "field 'paymentAmountCard' and method 'onPaymentAmountClick'");
        target.paymentAmountCard =
                c.b(amountView, R.id.autopay_payment_amount, "field 'paymentAmountCard'",
                        PaymentItemCard.class);
        paymentAmountView = amountView;
        amountView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                AutopayViewModel viewModel = target.getViewModel();
                CompositeDisposable disposables = viewModel.getDisposables();
                // Only the first value from the payment amount processor is used; if the processor
                // completes without one, firstOrError yields a NoSuchElementException error
                // instead of a value.
                Single amount = viewModel.getPaymentAmountProcessor().firstOrError();
                // The subscription is handed to CollectionUtils.addTo with the view model's
                // disposables, so this binding's unbind does not dispose it.
                CollectionUtils.addTo(disposables,
                        d.f(amount, null, new AutopayAmountHandler(viewModel), 1));
            }
        });

        View dateView = c.c(view, R.id.autopay_payment_date,
                "field 'paymentDateCard' and method 'onPaymentDateClick'");
        target.paymentDateCard =
                c.b(dateView, R.id.autopay_payment_date, "field 'paymentDateCard'",
                        PaymentItemCard.class);
        paymentDateView = dateView;
        dateView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The date click reads no data of its own: it emits the shared
                // UiModelResults.unitResult, an Either of ErrorType or Unit, into the payment date
                // events processor, and whatever observes that processor acts on it.
                LatestValueProcessor<arrow.core.Either<ErrorType, Unit>> processor =
                        target.getViewModel().getNavigation().getPaymentDateEvents();
                arrow.core.Either<ErrorType, Unit> result = UiModelResults.unitResult;
                processor.onNext(UiModelResults.unitResult);
            }
        });

        View scheduleView = c.c(view, R.id.schedule_payment_button,
                "field 'schedulePaymentButton' and method 'onSchedulePaymentClick'");
        target.schedulePaymentButton =
                c.b(scheduleView, R.id.schedule_payment_button, "field 'schedulePaymentButton'",
                        Button.class);
        schedulePaymentView = scheduleView;
        scheduleView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new ScheduleSetupAction(target));
            }
        });

        // This button is bound as a click target only, with no typed fragment field, so unbind
        // clears just its listener and this reference.
        secondaryButton = c.c(view, R.id.secondary_button, "method 'onSecondaryButtonClick'");
        secondaryButton.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.getViewModel().onSecondaryAction();
            }
        });
    }

    @Override
    public void unbind() {
        AutopayEnrollmentConfirmationFragment fragment = boundFragment;
        if (fragment == null) {
            // Reached when unbind runs twice, since the first call nulls boundFragment.
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundFragment = null;

        fragment.tvHeader = null;
        fragment.scheduleContent = null;
        fragment.paymentAmountCard = null;
        fragment.paymentDateCard = null;
        // Only the fields set in the constructor are cleared here, five in all.
        fragment.schedulePaymentButton = null;

        paymentAmountView.setOnClickListener(null);
        paymentAmountView = null;
        paymentDateView.setOnClickListener(null);
        paymentDateView = null;
        schedulePaymentView.setOnClickListener(null);
        schedulePaymentView = null;
        secondaryButton.setOnClickListener(null);
        secondaryButton = null;

        super.unbind();
    }
}
