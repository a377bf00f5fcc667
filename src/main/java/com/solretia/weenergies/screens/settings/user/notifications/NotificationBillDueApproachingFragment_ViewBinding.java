/*
 * Extends the shared toggle binding with the days-before input for the bill-due-date notification;
 * the parent binds its toggles first and releases them last.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;

import com.solretia.weenergies.view.LineItemInputView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class NotificationBillDueApproachingFragment_ViewBinding extends BaseNotificationTypeFragment_ViewBinding {
    public NotificationBillDueApproachingFragment target;

    public NotificationBillDueApproachingFragment_ViewBinding(
            NotificationBillDueApproachingFragment target, View source) {
        super(target, source);

        this.target = target;

        // This is the same daysInputField name as in the other day-count bindings, but it is read
        // from bill_due_date_days_before_card, so each fragment layout supplies its own id.
        target.daysInputField = c.b(c.c(source, R.id.bill_due_date_days_before_card, "field 'daysInputField'"), R.id.bill_due_date_days_before_card, "field 'daysInputField'", LineItemInputView.class);
    }

    @Override
    public void unbind() {
        NotificationBillDueApproachingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // this.target is set to null first, so a second unbind throws here before the parent's own
        // check is reached.
        this.target = null;
        target.daysInputField = null;
        super.unbind();
    }
}
