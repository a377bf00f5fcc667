package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.LorleToEnrollViewModel
import y.a.a.e0

/** Type token for [LorleToEnrollViewModel]. */
internal class LorleToEnrollViewModelToken : e0<LorleToEnrollViewModel>() {
}
