/*
 * Selector that takes an OverviewNavigator and returns its paRelay as is, with no mapping or
 * copying.
 */
package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import app.overview.cards.OverviewViewModel
import y.b.a

class SelectFirstStateFlow : Function1<OverviewViewModel.OverviewNavigator, a<p.b.a<ErrorType, Unit>>> {
    override fun invoke(it: OverviewViewModel.OverviewNavigator): a<p.b.a<ErrorType, Unit>> {
        return it.paRelay
    }
}
