/*
 * Returns the navigator's logoutProcessor property unchanged, so callers can select that processor
 * through a function value.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2
import y.b.a

internal object LogoutProcessorSelector : (DashboardViewModel2.DashboardNavigator) -> a<p.b.a<ErrorType, Unit>> {
    override fun invoke(navigator: DashboardViewModel2.DashboardNavigator): a<p.b.a<ErrorType, Unit>> {
        return navigator.logoutProcessor
    }
}
