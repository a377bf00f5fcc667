/*
 * An empty e0 subclass typed LoadingSpinnerViewModel, used by LoginDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

class LoginAnalyticsToken : e0<LoadingSpinnerViewModel>()
