/*
 * Builds the two confirmation lines for an account: the first names the account by nickname,
 * falling back to displayAddress when the nickname is null, and the second is fixed schedule text.
 */
package app.autopay.enrollment

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

object EnrollmentConfirmationMapper : (Account) -> ConfirmationSchedule {
    override fun invoke(account: Account) = ConfirmationSchedule(
        ResourceText(R.string.automatic_payment_enroll_confirmation_line_1, account.nickname ?: account.displayAddress),
        ResourceText(R.string.automatic_payment_enroll_schedule_content)
    )
}
