package app.onboarding.account

import app.common.TextResource
import com.wecenergygroup.wps.R

/**
 * The nulls take InputStep defaults: name_on_bill header, DefaultLabelStyle and 4 digits.
 */
internal object Last4SsnStep : InputStep(
    null,
    TextResource(R.string.last_4_ssn_fein),
    TextResource(R.string.no_account_number),
    null,
    null
) {
    val ACCOUNT_NUMBER_TITLE = TextResource(R.string.account_number)
}
