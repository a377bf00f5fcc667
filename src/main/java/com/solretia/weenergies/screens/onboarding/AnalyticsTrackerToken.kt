/*
 * An empty e0 subclass typed LoadingSpinnerViewModel, used by AccountDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

class AnalyticsTrackerToken : e0<LoadingSpinnerViewModel>()
