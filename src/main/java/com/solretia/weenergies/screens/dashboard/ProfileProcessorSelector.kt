/*
 * Function object that returns the navigator's profileProcessor property unchanged, typed
 * y.b.a<p.b.a<ErrorType, t.m>>.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2

object ProfileProcessorSelector :
    (DashboardViewModel2.DashboardNavigator) -> y.b.a<p.b.a<ErrorType, t.m>> {
  override fun invoke(navigator: DashboardViewModel2.DashboardNavigator) = navigator.profileProcessor
}
