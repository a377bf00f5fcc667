/*
 * Subclasses e0 with UsageSummaryViewModel as its type argument, in the same form as the other
 * tokens.
 */
package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.UsageSummaryViewModel
import y.a.a.e0

class OnboardingViewModelTypeToken : e0<UsageSummaryViewModel>()
