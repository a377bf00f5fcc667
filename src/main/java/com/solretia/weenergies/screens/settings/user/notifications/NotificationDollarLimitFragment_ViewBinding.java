/*
 * Binds the dollar-limit notification fragment on top of the shared toggle binding. Clicking the
 * amount label shows an info dialog, and the amount field reacts when it gains focus. Both views
 * also become fields of the fragment. The binding keeps both views so that unbind can remove their
 * click and focus listeners before the parent clears the toggles.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wecenergygroup.wps.R;

import app.notifications.preferences.UsageThresholdPresenter;
import app.analytics.CollectionUtils;

import androidx.fragment.app.FragmentActivity;

import q.b.b;
import q.b.c;

public final class NotificationDollarLimitFragment_ViewBinding extends BaseNotificationTypeFragment_ViewBinding {
    public NotificationDollarLimitFragment target;

    /**
     * dollarTitleView carries a click listener and dollarEditTextView a focus listener, which is
     * why unbind clears them with different setters.
     */
    public View dollarTitleView;

    public View dollarEditTextView;

    public NotificationDollarLimitFragment_ViewBinding(
            final NotificationDollarLimitFragment target, View source) {
        super(target, source);

        this.target = target;

        View view = c.c(source, R.id.dollar_amount_label, "field 'dollarTitleTextView' and method 'onLabelClick'");
        target.dollarTitleTextView = c.b(view, R.id.dollar_amount_label, "field 'dollarTitleTextView'", TextView.class);
        dollarTitleView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                // requireActivity and getInfoDialogMessage are both called at click time, not at
                // bind time, so the dialog uses the activity and message the fragment has when the
                // click happens.
                FragmentActivity activity = target.requireActivity();
                CollectionUtils.showInfoDialog(activity, target.getInfoDialogMessage());
            }
        });
        view = c.c(source, R.id.dollar_amount_value, "field 'dollarEditText' and method 'onDollarAmountFocusChange'");
        target.dollarEditText = c.b(view, R.id.dollar_amount_value, "field 'dollarEditText'", EditText.class);
        dollarEditTextView = view;
        // Unlike the other views in these bindings, this one gets a standard OnFocusChangeListener
        // rather than a click listener.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                UsageThresholdPresenter presenter = target.getPresenter();
                // Only gaining focus calls onDollarAmountFocused; losing focus passes hasFocus as
                // false and does nothing.
                if (hasFocus) {
                    target.onDollarAmountFocused();
                }
            }
        });
    }

    @Override
    public void unbind() {
        NotificationDollarLimitFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.dollarTitleTextView = null;
        target.dollarEditText = null;

        dollarTitleView.setOnClickListener(null);
        dollarTitleView = null;
        // The focus listener must be cleared with setOnFocusChangeListener, the setter that
        // installed it; clearing a click listener instead would leave the fragment captured by
        // this view.
        dollarEditTextView.setOnFocusChangeListener(null);
        dollarEditTextView = null;
        super.unbind();
    }
}
