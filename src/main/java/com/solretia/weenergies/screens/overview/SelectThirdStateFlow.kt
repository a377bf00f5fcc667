/*
 * Selector that takes an OverviewNavigator and returns its paymentErrorRelay. It has the same type
 * as errorDialogRelay but is a separate relay.
 */
package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import app.overview.cards.DisconnectionDialog
import app.overview.cards.OverviewViewModel
import y.b.a

class SelectThirdStateFlow : Function1<OverviewViewModel.OverviewNavigator, a<p.b.a<ErrorType, DisconnectionDialog>>> {
    override fun invoke(it: OverviewViewModel.OverviewNavigator): a<p.b.a<ErrorType, DisconnectionDialog>> {
        return it.paymentErrorRelay
    }
}
