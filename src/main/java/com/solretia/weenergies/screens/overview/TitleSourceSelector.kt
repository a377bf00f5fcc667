/*
 * Picks titleSource out of an overview state; its stream carries either an error type or a title
 * string.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.OverviewViewModel
import app.base.ErrorType

object TitleSourceSelector : Function1<OverviewViewModel.State, y.b.a<p.b.a<ErrorType, String>>> {

    override fun invoke(state: OverviewViewModel.State): y.b.a<p.b.a<ErrorType, String>> {
        return state.titleSource
    }
}
