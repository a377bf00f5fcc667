/*
 * Builds the plan confirmation header for an account from its nickname or, when that is null, its
 * display address.
 */
package app.servicechoice

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

object ConfirmationHeaderMapper : (Account) -> ResourceText {
    override fun invoke(account: Account): ResourceText = ResourceText(
            R.string.service_choice_plan_confirmation_header,
            account.nickname ?: account.displayAddress.replace(Regex("[^A-Za-z0-9 ]"), "")
    )
}
