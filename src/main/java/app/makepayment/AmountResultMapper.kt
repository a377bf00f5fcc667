/*
 * Checks a successful amount, payment type and maximum against the OTHER_AMOUNT limits, then
 * returns the amount paired with the type's keyword or an error result carrying a localized
 * message. A Left input is passed on through toErrorResult. The owning AmountValidationFunction
 * supplies the validator, and its isBank flag picks the lower bound: 0.01 for bank, 0.5 otherwise.
 */
package app.makepayment

import app.base.ErrorType
import app.base.toErrorResult
import app.common.ResourceText
import com.wecenergygroup.wps.R
import arrow.core.Either
import p.b.i

class AmountResultMapper(private val owner : AmountValidationFunction<*, *>) : (p.b.a<ErrorType, Triple<Float, PaymentAmountType, Double>>) -> p.b.a<ErrorType, Pair<Float, String>> {
    override fun invoke(t: p.b.a<ErrorType, Triple<Float, PaymentAmountType, Double>>): p.b.a<ErrorType, Pair<Float, String>> {
        val validator = owner.validator
        return when (t) {
            is Either.Right -> {
                val (amount, type, maximumAmount) = t.i
                // Branches are tried in order, so a card payment of 0.3 fails the 0.5 floor before
                // the maximum is checked. Any type other than OTHER_AMOUNT skips all three checks
                // and passes, even above the maximum.
                when {
                    type == PaymentAmountType.OTHER_AMOUNT && !validator.isBank && amount < 0.5f -> e.f.a.c.a.I0(ResourceText(R.string.set_amount_less_than_error_credit)).toErrorResult()
                    type == PaymentAmountType.OTHER_AMOUNT && validator.isBank && amount < 0.01f -> e.f.a.c.a.I0(ResourceText(R.string.set_amount_less_than_error_bank)).toErrorResult()
                    type == PaymentAmountType.OTHER_AMOUNT && amount > maximumAmount -> e.f.a.c.a.I0(ResourceText(
                        R.string.set_amount_greater_than_error,
                        ResourceText(R.string.usd_format, maximumAmount)
                    )).toErrorResult()
                    else -> Either.Right(amount to type.keyword)
                }
            }
            is Either.Left -> {
                t.i.toErrorResult()
            }
        }
    }
}
