/*
 * Converts a payment arrangement calculation result into the UI model for a down payment and its
 * later installments. A Right calculation is split by isDownPayment. One entry supplies the down
 * payment money text and formatted due date, and each other entry becomes a PaymentScheduleItem
 * with bill-item text and a schedule date. A Left maps NetworkError to NoInternetConnectionError
 * and other errors to GeneralError.
 */
package app.zennevia

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.base.ErrorType
import app.base.UiModelResults
import app.common.DateFormatter
import app.common.ResourceText
import app.ui.model.PaymentScheduleItem
import app.ui.model.UIPayArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object InstallmentScheduleMapper :
    Function<a<DataError, PaymentArrangementCalculation>, a<ErrorType, UIPayArrangementCalculation>> {
    override fun apply(messageResult: a<DataError, PaymentArrangementCalculation>): a<ErrorType, UIPayArrangementCalculation> {
        return when (messageResult) {
            is Either.Right -> {
                val calculation = messageResult.i
                // A null schedule counts as empty, which yields 0.0 money text, an empty due date
                // and no items.
                val schedules = calculation.paymentSchedule ?: emptyList()
                val paymentScheduleMap = schedules.groupBy { it.isDownPayment }
                // Only the first down payment is used, and groupBy never makes empty groups, so
                // first() can't throw. For [down 100.0, 50.0, 50.0], the down payment text comes
                // from 100.0 and there are two items, kept in schedule order.
                val downPayment = paymentScheduleMap[true]?.first()
                val downPaymentDate = downPayment?.dueDate?.let { DateFormatter.formatDueDate(it) } ?: ""
                val downPaymentAmount = CollectionUtils.toMoneyText(downPayment?.amount ?: 0.0)
                val secondPayments = paymentScheduleMap[false]?.map {
                    PaymentScheduleItem(
                        ResourceText(
                            R.string.review_payment_arrangement_new_bill_item,
                            CollectionUtils.toMoneyText(it.amount)
                        ),
                        ResourceText.ofText(DateFormatter.formatScheduleDate(it.dueDate))
                    )
                } ?: emptyList()

                Either.Right(
                    UIPayArrangementCalculation(
                        downPaymentAmount = downPaymentAmount,
                        downPaymentDueDate = downPaymentDate,
                        paymentScheduleList = secondPayments,
                    )
                )
            }
            is Either.Left -> UiModelResults.toErrorResult(
                when (messageResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
    }
}
