package app.onboarding.account

import app.common.SsnLabelStyle
import app.common.TextResource
import com.wecenergygroup.wps.R

/**
 * Overrides the defaults with SsnLabelStyle and 9 digits; the header stays name_on_bill.
 */
internal object FullSsnStep : InputStep(null, TextResource(R.string.full_ssn_fein), TextResource(R.string.use_account_number), SsnLabelStyle, 9)
