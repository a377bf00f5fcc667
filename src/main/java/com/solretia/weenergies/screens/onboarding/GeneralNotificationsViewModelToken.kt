package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.GeneralNotificationsViewModel
import y.a.a.e0

/** Type token for [GeneralNotificationsViewModel]. */
internal class GeneralNotificationsViewModelToken : e0<GeneralNotificationsViewModel>() {
}
