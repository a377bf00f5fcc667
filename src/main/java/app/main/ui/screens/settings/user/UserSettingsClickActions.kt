package app.main.ui.screens.settings.user

import app.settings.user.RefreshAndResetLogoutAction
import app.settings.user.ResetDeleteRequestsAction
import app.settings.user.ResetEmailUpdatesAction
import app.settings.user.ResetMarketingUpdatesAction
import app.settings.user.ResetNotificationUpdatesAction
import app.settings.user.ResetPasswordUpdatesAction
import app.settings.user.ResetProfileUpdatesAction
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment

/**
 * The Settings tab's items under the names its binding taps them by: each hands on to the action
 * that sends the tap on the subject the fragment opens that item's screen from.
 */
class EditProfileClickAction(fragment: UserSettingsFragment) : () -> Unit by ResetProfileUpdatesAction(fragment)

class AccountPreferencesClickAction(fragment: UserSettingsFragment) : () -> Unit by ResetNotificationUpdatesAction(fragment)

class NotificationSettingsClickAction(fragment: UserSettingsFragment) : () -> Unit by ResetEmailUpdatesAction(fragment)

class AddPaymentMethodClickAction(fragment: UserSettingsFragment) : () -> Unit by ResetPasswordUpdatesAction(fragment)

class SupportClickAction(fragment: UserSettingsFragment) : () -> Unit by RefreshAndResetLogoutAction(fragment)

class LegalClickAction(fragment: UserSettingsFragment) : () -> Unit by ResetMarketingUpdatesAction(fragment)

class AppTourClickAction(fragment: UserSettingsFragment) : () -> Unit by ResetDeleteRequestsAction(fragment)
