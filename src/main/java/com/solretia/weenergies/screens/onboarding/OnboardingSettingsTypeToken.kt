/*
 * Sets Settings as the e0 type argument; OnboardingViewModelCreator reads its a member.
 */
package com.solretia.weenergies.screens.onboarding

import app.settings.Settings
import y.a.a.e0

class OnboardingSettingsTypeToken : e0<Settings>()
