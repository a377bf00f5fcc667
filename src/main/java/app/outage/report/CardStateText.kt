package app.outage.report

import app.base.ErrorMessageState
import app.base.ErrorType
import app.common.ResourceText
import com.wecenergygroup.wps.R

/** The text as an inline error under the personal info step's phone number field. */
fun ResourceText.toCardState(): ErrorType =
    ErrorMessageState(listOf(ErrorMessageState.FieldMessage(R.id.phone_number_input, this)))
