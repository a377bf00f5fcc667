package com.solretia.weenergies.screens.onboarding

import app.core.shared.ui.onboarding.NotificationSetupViewModel
import y.a.a.e0

/** Type token for [NotificationSetupViewModel]. */
internal class ActivityTypeToken : e0<NotificationSetupViewModel>() {
}
