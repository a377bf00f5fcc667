/*
 * Singleton function returning the navigator's navigationDoneProcessor, typed over ErrorType and
 * Unit.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2
import kotlin.jvm.internal.Lambda
import y.b.a

internal object UsageStreamMapper : Lambda<a<p.b.a<ErrorType, Unit>>>(1),
    (DashboardViewModel2.DashboardNavigator) -> a<p.b.a<ErrorType, Unit>> {
    /**
     * The property is returned directly, with nothing wrapped or transformed in this object.
     */
    override fun invoke(receiver: DashboardViewModel2.DashboardNavigator):
            a<p.b.a<ErrorType, Unit>> = receiver.navigationDoneProcessor
}
