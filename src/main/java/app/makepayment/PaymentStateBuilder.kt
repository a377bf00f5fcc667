/*
 * Builds the LaunchPaymentAmountUiModel from the seven values SubmitPaymentLambda combines,
 * filling defaults where inputs are missing.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import y.c.a.e_2

object PaymentStateBuilder : Function7<Double, PaymentMethod?, PaymentAmount?, Double?, e_2?, Boolean, Pair<Double, e_2?>, LaunchPaymentAmountUiModel> {
    /**
     * p2 must be non-null or the !! throws; a missing PaymentAmount gives a null amount and
     * AMOUNT_DUE; a null minimum gives false and 0.0; the arrangement flag is true only for a
     * nonzero first value with a date, so (0.0, date) gives false.
     */
    override fun invoke(current: Double, p2: PaymentMethod?, p3: PaymentAmount?, minimum: Double?, p5: e_2?, p6: Boolean, p7: Pair<Double, e_2?>): LaunchPaymentAmountUiModel {
        return LaunchPaymentAmountUiModel(
                current.toFloat(),
                p3?.amount?.toFloat(),
                p2!!.cardType?.isBank ?: false,
                p3?.type ?: PaymentAmountType.AMOUNT_DUE,
                p2.id,
                minimum != null,
                minimum ?: 0.0,
                p5,
                p6,
                p7.first,
                p7.first != 0.0 && p7.second != null,
                p7.second
        )
    }
}
