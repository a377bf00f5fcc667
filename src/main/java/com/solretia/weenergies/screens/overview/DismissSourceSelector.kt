/*
 * Picks dismissSource out of an overview state, as a single shared Function1 that needs no
 * construction.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.OverviewViewModel
import app.base.ErrorType
import kotlin.Unit

object DismissSourceSelector : Function1<OverviewViewModel.State, y.b.a<p.b.a<ErrorType, Unit>>> {

    override fun invoke(state: OverviewViewModel.State): y.b.a<p.b.a<ErrorType, Unit>> {
        return state.dismissSource
    }
}
