/*
 * Defines a nine-digit input step with SsnLabelStyle; its null title takes the InputStep default
 * header.
 */
package app.onboarding.account

import app.common.SsnLabelStyle
import com.wecenergygroup.wps.R
import app.common.ResourceText

object FullSsnStep : InputStep(null, ResourceText(R.string.full_ssn_fein), ResourceText(R.string.use_account_number), SsnLabelStyle, 9)
