/*
 * Connects the bill-limit onboarding layout to its fragment. The constructor looks up the input,
 * save and decline views, stores the typed input and save views on the fragment, and keeps the raw
 * views here so unbind can detach their listeners. Each keystroke in the input is reduced to its
 * digits, parsed as whole dollars and pushed into the fragment's DollarThresholdViewModel as an
 * enabled flag and a formatted amount. The two buttons post BillLimitSaveHandler or
 * BillLimitDeclineHandler to the fragment. unbind is meant to run once after construction, and a
 * second call throws.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.KeyboardDismissListenerEditText;
import com.wecenergygroup.wps.R;

import app.common.ResourceText;
import app.onboarding.notifications.BillLimitDeclineHandler;
import app.onboarding.notifications.BillLimitSaveHandler;
import app.onboarding.notifications.DollarThresholdViewModel;

import java.util.Objects;

import arrow.core.Either;

import q.b.b;
import q.b.c;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationOnboardingBillLimitFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Cleared to null by unbind; a null target is how a repeated unbind is detected.
     */
    public NotificationOnboardingBillLimitFragment target;
    /**
     * Kept so unbind can pass this same instance to removeTextChangedListener, since a different
     * watcher instance would not match.
     */
    public TextWatcher inputWatcher;
    public View inputView;
    public View positiveButtonView;
    public  View negativeButtonView;

    public NotificationOnboardingBillLimitFragment_ViewBinding(final NotificationOnboardingBillLimitFragment target, View source) {
        super(target, source);
        this.target = target;

        // The header message view is looked up but not kept on the fragment.
        TextView messageView = c.b(c.c(source, R.id.notification_settings_header_message, "field 'message'"),
            R.id.notification_settings_header_message, "field 'message'", TextView.class);

        // The untyped input view is held here, apart from the fragment's typed copy, because the
        // focus and text listeners are attached to it and later removed from it through this
        // field.
        this.inputView =
            c.c(
                source,
                R.id.notification_settings_header_input,
                "field 'inputView', method 'onDollarLimitFocusChange', and method 'afterInputTextChanged'");
        target.inputView = c.b(
            this.inputView,
            R.id.notification_settings_header_input,
            "field 'inputView'",
            KeyboardDismissListenerEditText.class
        );

        // The view model is read when focus changes rather than at bind time; losing focus does
        // nothing.
        this.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    DollarThresholdViewModel thresholdViewModel = target.getViewModel();

                    if (hasFocus) {
                        thresholdViewModel.analyticsReporter.enableButtons(); // "edit dollar limit tapped"
                    }
                }
            });

        // Only onTextChanged does work; the before and after callbacks are left empty.
        this.inputWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    NotificationOnboardingBillLimitFragment fragment = target;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(text, "text");

                    DollarThresholdViewModel thresholdViewModel = fragment.getViewModel();
                    String value = text.toString();

                    Objects.requireNonNull(thresholdViewModel);
                    Intrinsics.checkNotNullParameter(value, "value");

                    // Scans for a first digit so that input with none, such as "$" or an empty
                    // field, skips the build and parse and leaves the amount at 0.
                    boolean didFindDigit = false;
                    int index = 0;
                    int length = value.length();
                    while (index < length) {
                        if (Character.isDigit(value.charAt(index))) {
                            didFindDigit = true;
                            break;
                        }
                        ++index;
                    }

                    // Only the digits of the input make up the whole-dollar amount.
                    int dollarValue = 0;
                    // Keeps digits and drops everything else: "$1,250" becomes "1250" and parses
                    // to 1250, and "12.50" also becomes "1250" because the decimal point is
                    // dropped.
                    if (didFindDigit) {
                        StringBuilder sb = new StringBuilder();
                        int charIndex = 0;
                        int valueLength = value.length();
                        while (charIndex < valueLength) {
                            char ch = value.charAt(charIndex);
                            if (Character.isDigit(ch)) {
                                sb.append(ch);
                            }
                            ++charIndex;
                        }
                        String digits = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                        // A digit string beyond Integer.MAX_VALUE, such as eleven nines, throws
                        // NumberFormatException and is treated as 0, which disables the threshold.
                        try {
                            dollarValue = Integer.parseInt(digits);
                        } catch (NumberFormatException e) {
                            dollarValue = 0;
                        }
                    }

                    // Both subjects get a value on every text change, the flag first. The flag is
                    // true only for a positive amount, so "0" or "000" yields false, and the
                    // amount goes out as a ResourceText built from usd_format_no_cents and the
                    // parsed whole-dollar value.
                    thresholdViewModel.thresholdEnabled.onNext(new Either.Right<>(dollarValue > 0));
                    thresholdViewModel.thresholdDollarResult.onNext(new Either.Right<>(new ResourceText(R.string.usd_format_no_cents, dollarValue)));
                }
            };
        // Cast to TextView so the watcher can be attached; unbind uses the same cast to remove it.
        TextView inputText = (TextView) this.inputView;
        inputText.addTextChangedListener(this.inputWatcher);

        // Same split as the input: the typed Button goes to the fragment and the raw view stays
        // here for the click listener.
        this.positiveButtonView =
            c.c(source, R.id.notification_settings_bill_positive,
                "field 'positiveButton' and method 'onPositiveClick'");
        target.positiveButton = c.b(
            this.positiveButtonView, R.id.notification_settings_bill_positive, "field 'positiveButton'",
            Button.class);

        this.positiveButtonView.setOnClickListener(new b(){

                @Override
                public void a(View view) {
                    target.post(new BillLimitSaveHandler(target));
                }
            });

        // The decline view is not stored on the fragment; only its click listener is bound.
        this.negativeButtonView =
            c.c(source, R.id.notification_settings_bill_negative,
                "method 'onNegativeClick'");

        this.negativeButtonView.setOnClickListener(new b(){

                @Override
                public void a(View view) {
                    target.post(new BillLimitDeclineHandler(target));
                }
            });

    }

    @Override
    public void unbind() {
        // Every listener is detached before the view references are dropped, because after nulling
        // there is nothing left to detach from, and super.unbind runs last. When target is already
        // null, as on a second call, this throws IllegalStateException.
        NotificationOnboardingBillLimitFragment target = this.target;
        if(target != null) {
            this.target = null;
            target.inputView = null;
            target.positiveButton = null;

            this.inputView.setOnFocusChangeListener(null);
            TextView inputText = (TextView) this.inputView;
            inputText.removeTextChangedListener(this.inputWatcher);
            this.inputWatcher = null;
            this.inputView = null;

            this.positiveButtonView.setOnClickListener(null);
            this.positiveButtonView = null;

            this.negativeButtonView.setOnClickListener(null);
            this.negativeButtonView = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
