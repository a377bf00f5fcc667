/*
 * Base type for input steps, which carry texts, a label style and an expected digit count; any
 * null argument falls back to a default.
 */
package app.onboarding.account

import app.common.DefaultLabelStyle
import app.common.LabelStyle
import com.wecenergygroup.wps.R
import app.common.ResourceText

sealed class InputStep(
    title: ResourceText?,
    val titleText: ResourceText,
    val descriptionText: ResourceText,
    labelStyle: LabelStyle?,
    digitCount: Int?
) {
    val headerText: ResourceText? = title ?: ResourceText(R.string.name_on_bill)
    val labelStyle: LabelStyle = labelStyle ?: DefaultLabelStyle
    /**
     * Last4SsnStep passes null here and gets 4, while FullSsnStep passes 9.
     */
    val digitCount: Int = digitCount ?: 4
}
