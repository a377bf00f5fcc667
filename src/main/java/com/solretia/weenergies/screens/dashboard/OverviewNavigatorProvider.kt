/*
 * Returns a new OverviewViewModel.OverviewNavigator on every call without reading its m argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.k0.m

internal object OverviewNavigatorProvider : kotlin.jvm.functions.Function1<m<out Any>, OverviewViewModel.OverviewNavigator> {
     override fun invoke(p1: m<out Any>): OverviewViewModel.OverviewNavigator {
        return OverviewViewModel.OverviewNavigator()
    }
}
