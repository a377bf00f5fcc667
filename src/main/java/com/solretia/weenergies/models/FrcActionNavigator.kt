package com.solretia.weenergies.models

import app.base.ErrorType
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import p.b.a

/**
 * Navigation calls carry Unit; navigateToAutoPay carries SupportPhoneNumber, and the support
 * number and webpage URL carry String, each alongside ErrorType.
 */
interface FrcActionNavigator {
    fun navigateToMyBill(): LatestValueProcessor<a<ErrorType, Unit>>
    fun navigateToAutoPay(): LatestValueProcessor<a<ErrorType, SupportPhoneNumber>>
    fun navigateToMakePayment(): LatestValueProcessor<a<ErrorType, Unit>>
    fun navigateToOutage(): LatestValueProcessor<a<ErrorType, Unit>>
    fun navigateToSettings(): LatestValueProcessor<a<ErrorType, Unit>>
    fun getCallSupportNumber(): LatestValueProcessor<a<ErrorType, String>>
    fun getWebpageUrl(): LatestValueProcessor<a<ErrorType, String>>
}
