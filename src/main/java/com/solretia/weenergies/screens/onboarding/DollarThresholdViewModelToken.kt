package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.DollarThresholdViewModel
import y.a.a.e0

/** Type token for [DollarThresholdViewModel]. */
internal class DollarThresholdViewModelToken : e0<DollarThresholdViewModel>() {
}
