/*
 * Binds the start screen of the notification onboarding: a click on the primary_cta view posts a
 * StartScreenContinueAction built around the fragment. The raw view is kept here so unbind can
 * remove the listener before super.unbind runs. No fields on the fragment are set.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.notifications.StartScreenContinueAction;

import q.b.b;
import q.b.c;

public final class NotificationOnboardingStartFragment_ViewBinding extends BaseFragment_ViewBinding {

    public NotificationOnboardingStartFragment target;
    public View primaryButton;

    public NotificationOnboardingStartFragment_ViewBinding(final NotificationOnboardingStartFragment target, View source) {
        super(target, source);
        this.target = target;

        this.primaryButton = c.c(source, R.id.primary_cta, "method 'onStartClick'");
        this.primaryButton.setOnClickListener(new b() {

                @Override
                public void a(View view) {
                    target.post(new StartScreenContinueAction(target));
                }
            });
    }

    @Override
    public void unbind() {
        // Throws IllegalStateException when called after the target has already been cleared.
        NotificationOnboardingStartFragment target = this.target;
        if(target != null) {
            this.target = null;

            this.primaryButton.setOnClickListener(null);
            this.primaryButton = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
