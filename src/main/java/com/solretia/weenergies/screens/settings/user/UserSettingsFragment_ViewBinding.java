/*
 * Connects a UserSettingsFragment to its inflated layout. The constructor fills the fragment's
 * greeting, email and notification card fields from the source view and puts a click listener on
 * seven views. Each listener wraps the fragment in a new click action object and hands it to
 * runClickAction. Each clicked view is also kept in a field of this binding so that unbind can
 * later detach its listener. unbind may run only once after construction, and a second call
 * throws; the base binding is constructed before this class's own work and unbound after it.
 */
package com.solretia.weenergies.screens.settings.user;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.main.ui.screens.settings.user.AccountPreferencesClickAction;
import app.main.ui.screens.settings.user.AddPaymentMethodClickAction;
import app.main.ui.screens.settings.user.AppTourClickAction;
import app.main.ui.screens.settings.user.EditProfileClickAction;
import app.main.ui.screens.settings.user.LegalClickAction;
import app.main.ui.screens.settings.user.NotificationSettingsClickAction;
import app.main.ui.screens.settings.user.SupportClickAction;

import q.b.b;
import q.b.c;

public final class UserSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
    public UserSettingsFragment target;
    /**
     * Each of these seven fields holds a view that got a click listener in the constructor; they
     * are kept only so unbind can clear those listeners, and all are null after unbind.
     */
    public View notificationSettingsView;
    public View editProfileButton;
    public View accountPreferencesView;
    public View paymentMethodsView;
    public View supportView;
    public View legalView;
    public View appTourView;

    public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both nested c calls get the same id and the same description string naming the fragment
        // field; user_name and user_email fill fields only and get no listener.
        target.userNameGreetingText = c.b(c.c(source, R.id.user_name, "field 'userNameGreetingText'"), R.id.user_name, "field 'userNameGreetingText'", TextView.class);
        target.userEmailText = c.b(c.c(source, R.id.user_email, "field 'userEmailText'"), R.id.user_email, "field 'userEmailText'", TextView.class);
        // notification_settings is the only view in this class used both as a fragment field (as a
        // SquareCardView) and as a click target, so the one result of c.c is reused for the field,
        // the stored view and the listener.
        View view = c.c(source, R.id.notification_settings, "field 'notificationCard' and method 'onNotificationSettingsClick'");
        target.notificationCard = c.b(view, R.id.notification_settings, "field 'notificationCard'", SquareCardView.class);
        notificationSettingsView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                // A new action object is built on every click, wrapping the fragment; this binding
                // does nothing more than pass it to runClickAction.
                target.runClickAction(new NotificationSettingsClickAction(target));
            }
        });
        // From here on each view binds only a click method and no fragment field, so nothing is
        // written to target for it.
        view = c.c(source, R.id.edit_profile_info_button, "method 'onEditProfileClick'");
        editProfileButton = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runClickAction(new EditProfileClickAction(target));
            }
        });
        view = c.c(source, R.id.account_preferences, "method 'onAccountPreferencesClick'");
        accountPreferencesView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runClickAction(new AccountPreferencesClickAction(target));
            }
        });
        view = c.c(source, R.id.payment_methods, "method 'onAddPaymentMethodClick'");
        paymentMethodsView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runClickAction(new AddPaymentMethodClickAction(target));
            }
        });
        view = c.c(source, R.id.support, "method 'onSupportClick'");
        supportView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runClickAction(new SupportClickAction(target));
            }
        });
        view = c.c(source, R.id.legal, "method 'onLegalClick'");
        legalView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runClickAction(new LegalClickAction(target));
            }
        });
        view = c.c(source, R.id.app_tour, "method 'onAppTourClick'");
        appTourView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runClickAction(new AppTourClickAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        UserSettingsFragment target = this.target;
        // this.target doubles as the bound flag: it is non-null from construction until the first
        // unbind, so a second unbind fails here instead of calling methods on views already set to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.userNameGreetingText = null;
        target.userEmailText = null;
        target.notificationCard = null;

        // Removing each listener drops the anonymous classes that capture target, so the views no
        // longer keep the fragment reachable.
        notificationSettingsView.setOnClickListener(null);
        notificationSettingsView = null;
        editProfileButton.setOnClickListener(null);
        editProfileButton = null;
        accountPreferencesView.setOnClickListener(null);
        accountPreferencesView = null;
        paymentMethodsView.setOnClickListener(null);
        paymentMethodsView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        legalView.setOnClickListener(null);
        legalView = null;
        appTourView.setOnClickListener(null);
        appTourView = null;
        // The base binding is cleared last, after this class has released everything it set up.
        super.unbind();
    }
}
