/*
 * Sets BannerDataSource as the e0 type argument; OnboardingDependenciesCreator reads its a member.
 */
package com.solretia.weenergies.screens.onboarding

import app.api.BannerDataSource
import y.a.a.e0

class ViewModelProviderTypeToken : e0<BannerDataSource>()
