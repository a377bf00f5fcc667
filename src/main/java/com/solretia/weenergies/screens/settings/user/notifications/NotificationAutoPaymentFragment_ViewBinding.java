/*
 * Adds the automatic-payment days-before input to the shared notification toggle binding. The
 * parent constructor binds the four toggles first, then this constructor fills daysInputField.
 * unbind clears that field before the parent clears the toggles.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;

import com.solretia.weenergies.view.LineItemInputView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class NotificationAutoPaymentFragment_ViewBinding extends BaseNotificationTypeFragment_ViewBinding {
    public NotificationAutoPaymentFragment target;

    public NotificationAutoPaymentFragment_ViewBinding(NotificationAutoPaymentFragment target,
            View source) {
        super(target, source);

        this.target = target;

        // The field is typed as LineItemInputView and has no listener, so unbind only has to null
        // it.
        target.daysInputField = c.b(c.c(source, R.id.automatic_payment_days_before_card, "field 'daysInputField'"), R.id.automatic_payment_days_before_card, "field 'daysInputField'", LineItemInputView.class);
    }

    @Override
    public void unbind() {
        NotificationAutoPaymentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.daysInputField = null;
        super.unbind();
    }
}
