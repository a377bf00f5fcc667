/*
 * Declares an empty internal e0 subclass typed with OverviewViewModel.OverviewNavigator.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.e0

internal class OverviewNavigatorRef : e0<OverviewViewModel.OverviewNavigator>()
