/*
 * The fragment gets no view fields. The raw done view is kept here so unbind can clear its
 * listener before super.unbind, and a second unbind throws IllegalStateException.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.notifications.LorleToEnrollAction;

import q.b.b;
import q.b.c;

/**
 * Binds the auto-enroll screen, whose done button posts LorleToEnrollAction to the fragment.
 */
public final class OnboardingLorleToAutoEnrollFragment_ViewBinding extends BaseFragment_ViewBinding {

    public OnboardingLorleToAutoEnrollFragment target;
    public View doneButton;

    public OnboardingLorleToAutoEnrollFragment_ViewBinding(final OnboardingLorleToAutoEnrollFragment target, View source) {
        super(target, source);
        this.target = target;

        // The lookup description names only a method, since no field on the fragment receives this
        // view.
        this.doneButton = c.c(source, R.id.primary_cta_done, "method 'onDoneClicked'");
        this.doneButton.setOnClickListener(new b() {

            @Override
            public void a(View view) {
                target.post(new LorleToEnrollAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        OnboardingLorleToAutoEnrollFragment target = this.target;
        if(target != null) {
            // Clearing target first is what makes any later call fall through to the exception.
            this.target = null;

            this.doneButton.setOnClickListener(null);
            this.doneButton = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
