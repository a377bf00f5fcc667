/*
 * Singleton function that returns the navigator's alertProcessor, typed over ErrorType and
 * SupportPhoneNumber.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2
import app.chart.SupportPhoneNumber
import kotlin.jvm.internal.Lambda
import y.b.a

internal object CodeStreamMapper : Lambda<a<p.b.a<ErrorType, SupportPhoneNumber>>>(1),
    (DashboardViewModel2.DashboardNavigator) -> a<p.b.a<ErrorType, SupportPhoneNumber>> {
    /**
     * The property is returned directly, with no transformation applied here.
     */
    override fun invoke(receiver: DashboardViewModel2.DashboardNavigator):
            a<p.b.a<ErrorType, SupportPhoneNumber>> = receiver.alertProcessor
}
