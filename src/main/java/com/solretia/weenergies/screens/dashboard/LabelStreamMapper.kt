/*
 * Singleton function returning the navigator's messageProcessor, typed over ErrorType and String.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.ErrorType
import app.dashboard.DashboardViewModel2
import kotlin.jvm.internal.Lambda
import y.b.a

internal object LabelStreamMapper : Lambda<a<p.b.a<ErrorType, String>>>(1),
    (DashboardViewModel2.DashboardNavigator) -> a<p.b.a<ErrorType, String>> {
    /**
     * Returned directly, so each call yields whatever the property holds at that moment.
     */
    override fun invoke(receiver: DashboardViewModel2.DashboardNavigator):
            a<p.b.a<ErrorType, String>> = receiver.messageProcessor
}
