/*
 * Ignores its j receiver and returns a new DashboardViewModel on every call.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel
import y.a.a.j

internal object EmptyStateFactory : (j) -> DashboardViewModel {
    override fun invoke(receiver: j): DashboardViewModel = DashboardViewModel()
}
