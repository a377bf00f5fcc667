/*
 * Builds a PromoteEnergyEfficiencyViewModel from a j receiver, resolving its single MainView
 * dependency through ReportTypeRef. A null lookup makes the cast throw.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import app.ui.legend.PromoteEnergyEfficiencyViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object ReportStateFactory : (j) -> PromoteEnergyEfficiencyViewModel {
    override fun invoke(receiver: j): PromoteEnergyEfficiencyViewModel {
        val mainView = receiver.d().c(h0.a(ReportTypeRef().a), null as Any?) as MainView
        return PromoteEnergyEfficiencyViewModel(mainView)
    }
}
