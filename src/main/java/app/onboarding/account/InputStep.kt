package app.onboarding.account

import app.common.DefaultLabelStyle
import app.common.LabelStyle
import app.common.TextResource
import com.wecenergygroup.wps.R

internal abstract class InputStep(
    title: TextResource?,
    val titleText: TextResource,
    val descriptionText: TextResource,
    labelStyle: LabelStyle?,
    digitCount: Int?
) {
    /**
     * Null arguments fall back to defaults: header name_on_bill, DefaultLabelStyle and 4 digits,
     * so headerText never ends up null.
     */
    val headerText: TextResource? = title ?: TextResource(R.string.name_on_bill)
    val labelStyle: LabelStyle = labelStyle ?: DefaultLabelStyle
    val digitCount: Int = digitCount ?: 4
}
