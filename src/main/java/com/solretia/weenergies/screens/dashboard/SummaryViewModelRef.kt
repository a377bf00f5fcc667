/*
 * Empty e0 subclass over OutageCardViewModel, the type BottomNavViewModelProvider creates.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OutageCardViewModel
import y.a.a.e0

internal class SummaryViewModelRef : e0<OutageCardViewModel>()
