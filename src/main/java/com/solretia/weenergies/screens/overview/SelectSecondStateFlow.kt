/*
 * Selector that takes an OverviewNavigator and returns its errorDialogRelay as is. Each value
 * pairs an ErrorType with a DisconnectionDialog.
 */
package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import app.overview.cards.DisconnectionDialog
import app.overview.cards.OverviewViewModel
import y.b.a

class SelectSecondStateFlow : Function1<OverviewViewModel.OverviewNavigator, a<p.b.a<ErrorType, DisconnectionDialog>>> {
    override fun invoke(it: OverviewViewModel.OverviewNavigator): a<p.b.a<ErrorType, DisconnectionDialog>> {
        return it.errorDialogRelay
    }
}
