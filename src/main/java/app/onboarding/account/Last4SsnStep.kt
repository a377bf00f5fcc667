/*
 * Defines the input step that keeps every InputStep default (header, DefaultLabelStyle and 4
 * digits) and adds an account-number title.
 */
package app.onboarding.account

import com.wecenergygroup.wps.R
import app.common.ResourceText

object Last4SsnStep : InputStep(
    null,
    ResourceText(R.string.last_4_ssn_fein),
    ResourceText(R.string.no_account_number),
    null,
    null
) {
    val ACCOUNT_NUMBER_TITLE = ResourceText(R.string.account_number)
}
