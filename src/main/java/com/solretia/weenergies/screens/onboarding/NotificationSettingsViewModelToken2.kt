package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.NotificationSettingsViewModel
import y.a.a.e0

/** Type token for [NotificationSettingsViewModel]. */
internal class NotificationSettingsViewModelToken2 : e0<NotificationSettingsViewModel>() {
}
