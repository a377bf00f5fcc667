/*
 * Exposes the navigator's settingsProcessor through a Function1, returning that property of
 * whichever navigator is passed in.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2
import y.b.a

internal object SettingsProcessorGetter : kotlin.jvm.functions.Function1<DashboardViewModel2.DashboardNavigator, a<p.b.a<ErrorType, Unit>>> {
     override fun invoke(p1: DashboardViewModel2.DashboardNavigator): a<p.b.a<ErrorType, Unit>> {
        return p1.settingsProcessor
    }
}
