/*
 * Sets ProfileDataStore as the e0 type argument; OnboardingDependenciesCreator reads its a member.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.ProfileDataStore
import y.a.a.e0

class SettingsTypeToken : e0<ProfileDataStore>()
