/*
 * Exposes the navigator's titleProcessor through a Function1. Like the notes getter, its last type
 * argument is String rather than Unit.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2
import y.b.a

internal object TitleProcessorGetter : kotlin.jvm.functions.Function1<DashboardViewModel2.DashboardNavigator, a<p.b.a<ErrorType, String>>> {
     override fun invoke(p1: DashboardViewModel2.DashboardNavigator): a<p.b.a<ErrorType, String>> {
        return p1.titleProcessor
    }
}
