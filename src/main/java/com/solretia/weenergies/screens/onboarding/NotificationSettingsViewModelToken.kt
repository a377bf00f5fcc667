package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.NotificationSettingsViewModel
import y.a.a.e0

/** Type token for [NotificationSettingsViewModel]. */
internal class NotificationSettingsViewModelToken : e0<NotificationSettingsViewModel>() {
}
