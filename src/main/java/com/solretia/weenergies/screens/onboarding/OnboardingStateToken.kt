/*
 * An empty e0 subclass whose type argument is NotificationSettingsViewModel.
 */
package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.NotificationSettingsViewModel
import y.a.a.e0

class OnboardingStateToken : e0<NotificationSettingsViewModel>()
