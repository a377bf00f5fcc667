/*
 * Picks refreshSource out of an overview state as a shared Function1 for callers that select one
 * stream.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.OverviewViewModel
import app.base.ErrorType
import kotlin.Unit

object RefreshSourceSelector : Function1<OverviewViewModel.State, y.b.a<p.b.a<ErrorType, Unit>>> {

    override fun invoke(state: OverviewViewModel.State): y.b.a<p.b.a<ErrorType, Unit>> {
        return state.refreshSource
    }
}
