/*
 * Adds the usage notification's days-before input to the shared toggle binding. The input is bound
 * after the parent's four toggles and cleared before them.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;

import com.solretia.weenergies.view.LineItemInputView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class NotificationUsageFragment_ViewBinding extends BaseNotificationTypeFragment_ViewBinding {
    public NotificationUsageFragment target;

    public NotificationUsageFragment_ViewBinding(NotificationUsageFragment target, View source) {
        super(target, source);

        this.target = target;

        // Unlike the auto-payment and bill-due bindings, this one reads the generic
        // days_before_card id.
        target.daysInputField = c.b(c.c(source, R.id.days_before_card, "field 'daysInputField'"), R.id.days_before_card, "field 'daysInputField'", LineItemInputView.class);
    }

    @Override
    public void unbind() {
        NotificationUsageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing this level's target first means a repeated unbind throws before any field is
        // touched.
        this.target = null;
        target.daysInputField = null;
        super.unbind();
    }
}
