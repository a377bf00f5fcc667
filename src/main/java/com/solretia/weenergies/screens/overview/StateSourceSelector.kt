/*
 * Picks stateSource out of an overview state as a stateless, shared Function1 for selecting that
 * stream.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.OverviewViewModel
import app.base.ErrorType
import kotlin.Unit

object StateSourceSelector : Function1<OverviewViewModel.State, y.b.a<p.b.a<ErrorType, Unit>>> {

    override fun invoke(state: OverviewViewModel.State): y.b.a<p.b.a<ErrorType, Unit>> {
        return state.stateSource
    }
}
