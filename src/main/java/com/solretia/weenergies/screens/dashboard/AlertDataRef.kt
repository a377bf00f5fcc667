/*
 * Declares an empty internal e0 subclass whose type argument is OverviewViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.e0

internal class AlertDataRef : e0<OverviewViewModel>()
