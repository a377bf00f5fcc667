/*
 * Declares an empty internal e0 subclass typed with PromoteCardNavigationViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PromoteCardNavigationViewModel
import y.a.a.e0

internal class PromoteCardNavigationViewModelRef : e0<PromoteCardNavigationViewModel>()
