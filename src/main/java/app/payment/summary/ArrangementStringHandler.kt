package app.payment.summary

import app.account.domain.DataError

class ArrangementStringHandler(private val viewModel: PaymentSummaryViewModel) : (p.b.a<DataError, String>) -> Unit {
    override fun invoke(result: p.b.a<DataError, String>) {
        when (result) {
            is p.b.a.c -> {
                // Only the c branch appends to paymentOptionsSeen; the b branch leaves settings
                // unchanged.
                viewModel.userSettings.apply { paymentOptionsSeen += result.i }
            }
            is p.b.a.b -> {
            }
        }
    }
}
