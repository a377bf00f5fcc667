/*
 * Empty e0 subclass whose type argument is OverviewViewModel.OverviewNavigator, the same argument
 * as DashboardModeRef.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.e0

internal class ModeTypeRef : e0<OverviewViewModel.OverviewNavigator>()
