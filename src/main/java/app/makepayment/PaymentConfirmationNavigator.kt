/*
 * Moves from the make-payment screen to the confirmation screen once a payment result arrives. On
 * Either.Right the confirmation data is copied into Intent extras for PaymentConfirmationActivity,
 * that screen is started, and the current activity finishes; on Either.Left the error goes to
 * showError and nothing is started.
 */
package app.makepayment

import android.content.Intent
import app.base.ErrorType
import app.util.lastFourDigits
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.paymentconfirmation.PaymentConfirmationActivity
import arrow.core.Either
import p.b.i

class PaymentConfirmationNavigator(private val activity: MakePaymentActivity) : Function1<p.b.a<ErrorType, PaymentConfirmationData>, Unit> {
    override fun invoke(p1: p.b.a<ErrorType, PaymentConfirmationData>) {
        when (p1) {
            is Either.Right -> {
                activity.run {

                    val data = p1.i
                    val totalPaymentAmount = data.totalPaymentAmount
                    val paymentAmountType = data.paymentAmountType
                    val paidToAccount = data.paidToAccount
                    val convenienceFee = data.convenienceFee
                    // cardType must be set on a successful result; the !! throws a
                    // NullPointerException if it is null, before any navigation happens.
                    val cardType = data.cardType!!
                    val paymentDate = data.paymentDate
                    val methodNumber = lastFourDigits(activity, data.paymentMethodNumber)
                    val transactionId = data.transactionId
                    val showNotificationToggle = data.showNotificationToggle

                    // These extra keys must match the ones the confirmation screen reads; the
                    // amount type is sent as its keyword string, not as the enum.
                    startActivity(
                            Intent(this, PaymentConfirmationActivity::class.java)
                                    .putExtra("total_payment_amount", totalPaymentAmount)
                                    .putExtra("payment_amount_type", paymentAmountType.keyword)
                                    .putExtra("paid_to_account", paidToAccount)
                                    .putExtra("convenience_fee", convenienceFee)
                                    .putExtra("payment_date", paymentDate)
                                    .putExtra("last_four", methodNumber)
                                    .putExtra("card_type", cardType)
                                    .putExtra("transaction_id", transactionId)
                                    .putExtra("notification_toggle", showNotificationToggle)
                    )
                    // Finishing after startActivity removes this screen from the back stack, so
                    // Back from the confirmation doesn't return to the payment form.
                    activity.finish()
                }
            }
            is Either.Left -> activity.showError(p1.i)
        }
    }
}
