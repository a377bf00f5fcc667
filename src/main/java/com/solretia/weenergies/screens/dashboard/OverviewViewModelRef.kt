/*
 * Declares an empty internal subclass of e0 typed with OverviewViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.e0

internal class OverviewViewModelRef : e0<OverviewViewModel>()
