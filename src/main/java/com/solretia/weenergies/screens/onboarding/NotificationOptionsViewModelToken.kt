package com.solretia.weenergies.screens.onboarding

import app.core.shared.ui.onboarding.notifications.NotificationOptionsViewModel
import y.a.a.e0

/** Type token for [NotificationOptionsViewModel]. */
internal class NotificationOptionsViewModelToken : e0<NotificationOptionsViewModel>() {
}
