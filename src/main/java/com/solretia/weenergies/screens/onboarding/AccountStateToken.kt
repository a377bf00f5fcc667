/*
 * An empty e0 subclass whose type argument is DollarThresholdViewModel.
 */
package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.DollarThresholdViewModel
import y.a.a.e0

class AccountStateToken : e0<DollarThresholdViewModel>()
