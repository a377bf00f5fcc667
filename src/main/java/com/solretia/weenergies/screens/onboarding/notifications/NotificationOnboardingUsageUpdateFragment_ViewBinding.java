/*
 * Binds the usage-update onboarding screen. Three typed views are stored on the fragment: the
 * header as a NotificationOnboardingHeaderView, plus the span placeholder and message TextViews.
 * Two buttons post UsageUpdateSaveHandler or UsageUpdateDeclineHandler to the fragment. The
 * buttons are not stored on the fragment; their raw views live here so unbind can clear the
 * listeners. unbind nulls the fragment fields, clears both listeners and then calls super.unbind,
 * and it throws on a second call.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.notifications.UsageUpdateDeclineHandler;
import app.onboarding.notifications.UsageUpdateSaveHandler;

import q.b.b;
import q.b.c;

public final class NotificationOnboardingUsageUpdateFragment_ViewBinding extends BaseFragment_ViewBinding {

    public NotificationOnboardingUsageUpdateFragment target;
    public View positiveButton;
    public View negativeButton;

    public NotificationOnboardingUsageUpdateFragment_ViewBinding(final NotificationOnboardingUsageUpdateFragment target, View source) {
        super(target, source);
        this.target = target;

        target.header = c.b(
            c.c(source, R.id.notification_settings_usage_update_header, "field 'header'"),
            R.id.notification_settings_usage_update_header,
            "field 'header'",
            NotificationOnboardingHeaderView.class);

        target.spanPlaceholder = c.b(
            c.c(source, R.id.notification_settings_header_span_placeholder, "field 'spanPlaceholder'"),
            R.id.notification_settings_header_span_placeholder, "field 'spanPlaceholder'", TextView.class);

        // The same header_message id is also looked up by the header view and bill-limit bindings;
        // here it lands on the fragment's own message field.
        target.message = c.b(
            c.c(source, R.id.notification_settings_header_message, "field 'message'"),
            R.id.notification_settings_header_message, "field 'message'", TextView.class);

        this.positiveButton = c.c(source, R.id.notification_settings_usage_update_positive, "method 'onPositiveClick'");
        this.positiveButton.setOnClickListener(
            new b() {
                @Override
                public void a(View view) {
                    target.post(new UsageUpdateSaveHandler(target));
                }
            });

        this.negativeButton = c.c(source, R.id.notification_settings_usage_update_negative, "method 'onNegativeClick'");
        this.negativeButton.setOnClickListener(
            new b() {
                @Override
                public void a(View view) {
                    target.post(new UsageUpdateDeclineHandler(target));
                }
            });
    }

    @Override
    public void unbind() {
        // Clears the fragment's view fields before the listeners. A null target means the bindings
        // were already cleared and raises IllegalStateException.
        NotificationOnboardingUsageUpdateFragment target = this.target;
        if(target != null) {
            this.target = null;

            target.header = null;
            target.spanPlaceholder = null;
            target.message = null;

            this.positiveButton.setOnClickListener(null);
            this.positiveButton = null;

            this.negativeButton.setOnClickListener(null);
            this.negativeButton = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
