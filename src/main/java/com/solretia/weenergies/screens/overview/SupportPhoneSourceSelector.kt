/*
 * Picks supportPhoneSource out of an overview state. Unlike the Unit selectors, its stream carries
 * either an error type or a SupportPhoneNumber.
 */
package com.solretia.weenergies.screens.overview

import app.chart.SupportPhoneNumber
import app.overview.cards.OverviewViewModel
import app.base.ErrorType

object SupportPhoneSourceSelector : Function1<OverviewViewModel.State, y.b.a<p.b.a<ErrorType, SupportPhoneNumber>>> {

    override fun invoke(state: OverviewViewModel.State): y.b.a<p.b.a<ErrorType, SupportPhoneNumber>> {
        return state.supportPhoneSource
    }
}
