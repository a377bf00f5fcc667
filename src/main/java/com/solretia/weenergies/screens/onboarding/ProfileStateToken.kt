/*
 * An empty e0 subclass whose type argument is UsageSummaryViewModel.
 */
package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.UsageSummaryViewModel
import y.a.a.e0

class ProfileStateToken : e0<UsageSummaryViewModel>()
