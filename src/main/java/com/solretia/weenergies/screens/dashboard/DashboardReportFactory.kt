/*
 * Ignores its di argument and returns a new PaymentOptionsViewModel on each call.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentOptionsViewModel
import y.a.a.j

internal object DashboardReportFactory : (j) -> PaymentOptionsViewModel {
    override fun invoke(di: j) = PaymentOptionsViewModel()
}
