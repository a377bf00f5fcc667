/*
 * Validates the card entry form when applied to any upstream value, and ignores that value. It
 * adds one inline field message for each failing check, in the order card, zip code, then name. It
 * returns those messages as an error result, or unitResult when every check passes.
 */
package app.paymentmethods

import app.base.ErrorMessageState
import app.base.ErrorType
import app.base.unitResult
import app.common.ResourceText
import com.stripe.android.model.Card
import com.wecenergygroup.wps.R
import p.b.a
import r.a.d0.Function
import app.base.toErrorResult

internal class CardInputValidator(val viewModel: PaymentMethodsViewModel, val card: Card?, val zipCode: String, val name: String) : Function<Any, a<ErrorType, Unit>> {

  override fun apply(t: Any): a<ErrorType, Unit> {
    var validZipCode = false
    var validNames = false
    var fieldErrors = mutableListOf<ErrorMessageState.FieldMessage>()
    when {
      card == null -> fieldErrors.add(ErrorMessageState.FieldMessage(R.id.invalid_card_inline_error, ResourceText(R.string.card_invalid)))
    }
    when {
      // Only the length is checked. "53202" and "abcde" both pass, while "5320" and "532021" fail.
      zipCode.length == 5 -> validZipCode = true
    }
    when {
      name.isNotEmpty() -> validNames = true
    }
    when {
      validZipCode.not() -> {
        fieldErrors.add(ErrorMessageState.FieldMessage(R.id.invalid_zip_code_inline_error, ResourceText(R.string.card_invalid_zip_code)))
      }
    }
    when {
      validNames.not() -> {
        fieldErrors.add(ErrorMessageState.FieldMessage(R.id.invalid_name_inline_error, ResourceText(R.string.card_invalid_name)))
      }
    }
    // All failures are reported together. For example, a null card and an empty name give two
    // messages and no zip message.
    return if (fieldErrors.isNotEmpty()) {
      ErrorMessageState(fieldErrors).toErrorResult()
    } else {
      unitResult
    }
  }
}
