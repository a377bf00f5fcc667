package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.UsageSummaryViewModel
import y.a.a.e0

/** Type token for [UsageSummaryViewModel]. */
internal class UsageSummaryViewModelToken : e0<UsageSummaryViewModel>() {
}
