/*
 * Fills three fields of NotificationOnboardingHeaderView with typed views from the source: the
 * message TextView, the input EditText and the span placeholder FrameLayout. It implements
 * Unbinder itself rather than extending BaseFragment_ViewBinding. It attaches no listeners, and
 * unbind only nulls those three fields.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class NotificationOnboardingHeaderView_ViewBinding implements Unbinder {

    public NotificationOnboardingHeaderView target;

    public NotificationOnboardingHeaderView_ViewBinding(NotificationOnboardingHeaderView target, View source) {
        this.target = target;
        target.messageView = c.b(
            c.c(source, R.id.notification_settings_header_message, "field 'messageView'"),
            R.id.notification_settings_header_message, "field 'messageView'", TextView.class);

        target.inputView = c.b(
            c.c(source, R.id.notification_settings_header_input, "field 'inputView'"),
            R.id.notification_settings_header_input, "field 'inputView'", EditText.class);

        // Bound to the container id, which is distinct from the span placeholder TextView id that
        // the usage-update binding looks up.
        target.spanViewContainer =
         c.b(
             c.c(source, R.id.notification_settings_header_span_placeholder_container, "field 'spanViewContainer'"),
             R.id.notification_settings_header_span_placeholder_container, "field 'spanViewContainer'",
             FrameLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException; there is no
        // super.unbind to call here.
        NotificationOnboardingHeaderView target = this.target;
        if(target != null) {
            this.target = null;

            target.messageView = null;
            target.inputView = null;
            target.spanViewContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
