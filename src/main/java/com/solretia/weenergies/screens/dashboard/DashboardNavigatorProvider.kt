/*
 * Returns a brand-new DashboardViewModel2.DashboardNavigator on every call; the m argument is
 * never read.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.k0.m

internal object DashboardNavigatorProvider : Function1<m<out Any>, DashboardViewModel2.DashboardNavigator> {
    override fun invoke(p1: m<out Any>): DashboardViewModel2.DashboardNavigator {
        return DashboardViewModel2.DashboardNavigator()
    }

}
