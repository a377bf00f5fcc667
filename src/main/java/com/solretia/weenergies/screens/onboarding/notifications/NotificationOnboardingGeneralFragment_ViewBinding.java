/*
 * Wires the general-notifications onboarding screen: the primary_cta view posts
 * GeneralNotificationsOnAction and the secondary_cta view posts GeneralNotificationsOffAction,
 * each built around the fragment. No views are stored on the fragment. The two raw views are kept
 * here only so unbind can remove their click listeners, and unbind throws if called a second time.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.notifications.GeneralNotificationsOffAction;
import app.onboarding.notifications.GeneralNotificationsOnAction;

import q.b.b;
import q.b.c;

public final class NotificationOnboardingGeneralFragment_ViewBinding extends BaseFragment_ViewBinding {

    public View primaryButton;
    public View secondaryButton;
    public NotificationOnboardingGeneralFragment target;

    public NotificationOnboardingGeneralFragment_ViewBinding(
        final NotificationOnboardingGeneralFragment target,
        View source) {
        super(target, source);
        this.target = target;
        // Kept in a field because unbind needs it to clear the listener.
        this.primaryButton =
            c.c(source, R.id.primary_cta, "method 'onPositiveClick'");

        this.primaryButton.setOnClickListener(
            new b() {
                @Override
                public void a(View view) {
                    target.post(new GeneralNotificationsOnAction(target));
                }
            });
        this.secondaryButton =
            c.c(source, R.id.secondary_cta, "method 'onNegativeClick'");

        this.secondaryButton.setOnClickListener(
            new b() {
                @Override
                public void a(View view) {
                    target.post(new GeneralNotificationsOffAction(target));
                }
            });
    }

    @Override
    public void unbind() {
        // Nulls target first so any repeated call reaches the IllegalStateException, then clears
        // both listeners before calling super.unbind.
        NotificationOnboardingGeneralFragment target = this.target;
        if(target != null) {
            this.target = null;

            this.primaryButton.setOnClickListener(null);
            this.primaryButton = null;
            this.secondaryButton.setOnClickListener(null);
            this.secondaryButton = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
