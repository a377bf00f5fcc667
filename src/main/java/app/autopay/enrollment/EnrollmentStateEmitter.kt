/*
 * Publishes confirmation parameters as a success on the view model's confirmationSubject: line one
 * holds the nickname, the second slot is ResourceText.EMPTY, line three holds the next bill due
 * date, and line four is fixed text.
 */
package app.autopay.enrollment

import app.account.domain.asSuccess
import app.common.ResourceText
import com.wecenergygroup.wps.R

class EnrollmentStateEmitter(private val source: AutopayViewModel) : (String, String) -> Unit {
    override fun invoke(nickname: String, nextBillDueDate: String) {
        source.confirmationSubject.onNext(
            AutopayConfirmationParams(
                ResourceText(R.string.automatic_payment_enroll_confirmation_line_1, nickname),
                ResourceText.EMPTY,
                ResourceText(R.string.automatic_payment_enroll_confirmation_line_3, nextBillDueDate),
                ResourceText(R.string.automatic_payment_enroll_confirmation_line_4)
            ).asSuccess()
        )
    }
}
