/*
 * Declares the FRC navigation targets, each returning a LatestValueProcessor of a values typed by
 * ErrorType and a payload.
 */
package com.solretia.weenergies.models

import app.base.ErrorType
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import p.b.a

interface FrcActionNavigator {
    fun navigateToMakePayment(): LatestValueProcessor<a<ErrorType, Unit>>
    /**
     * Unlike the Unit-typed targets, this one carries a DashboardTier payload, and both web page
     * targets carry a String.
     */
    fun navigateToDashboardTier(): LatestValueProcessor<a<ErrorType, app.content.DashboardTier>>
    fun navigateToOutageReport(): LatestValueProcessor<a<ErrorType, Unit>>
    fun navigateToPreviousUsage(): LatestValueProcessor<a<ErrorType, Unit>>
    fun navigateToHomeSavings(): LatestValueProcessor<a<ErrorType, Unit>>
    fun navigateToWebPageById(): LatestValueProcessor<a<ErrorType, String>>
    fun navigateToWebPageUrl(): LatestValueProcessor<a<ErrorType, String>>
}
