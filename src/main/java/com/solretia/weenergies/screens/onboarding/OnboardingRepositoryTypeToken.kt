/*
 * Subclasses e0 with GeneralNotificationsViewModel as its type argument, in the same form as the
 * other tokens.
 */
package com.solretia.weenergies.screens.onboarding

import app.onboarding.notifications.GeneralNotificationsViewModel
import y.a.a.e0

class OnboardingRepositoryTypeToken : e0<GeneralNotificationsViewModel>()
