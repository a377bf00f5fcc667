/*
 * Checks the entered SSN/FEIN digits or activation code for a given input type. It yields either a
 * field-level validation error or the entered value paired with its type for the next validation
 * step. An error on the input-type result is first reduced to NoInternetConnectionError or
 * GeneralError. The result is then passed to o.u.a.j with a lambda that checks only the field
 * chosen by the InputType.
 */
package app.selvenex.model

import app.account.domain.DataError
import app.base.ErrorType
import app.base.ErrorMessageState as ValidationError
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.common.ResourceText
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

class ErrorMapper(
    private val service: SelveNexViewModel,
    private val ssn: String,
    private val activationCode: String
) :
    Function<p.b.a<DataError, InputType>, p.b.a<ErrorType, Pair<String, InputType>>> {
    override fun apply(response: p.b.a<DataError, InputType>): p.b.a<ErrorType, Pair<String, InputType>> {
        // Only NetworkError keeps a distinct meaning here; every other DataError becomes
        // GeneralError.
        val result: p.b.a<ErrorType, InputType> = when (response) {
            is Either.Right -> response.i.uiModelSuccess
            is Either.Left -> {
                val apiErrorType: ErrorType =
                    when (response.i){

                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
            apiErrorType.toErrorResult()
            }
        }
        return o.u.a.j(result) { inputType: InputType ->
                val validated: p.b.a<ErrorType, String> =
                    if (inputType == InputType.SSN_FEIN) {
                        // Only the last four digits are entered.
                        if (ssn.length != 4) {
                            // The check counts characters only. For example, ssn "123" (length 3)
                            // or "12345" yields this error, tied to the SSN_FEIN field, while any
                            // four characters pass.
                            ValidationError(listOf(ValidationError.FieldMessage(InputType.SSN_FEIN,
                                ResourceText(R.string.last_4_ssn_fein_error)))).toErrorResult()
                        } else {
                            ssn.uiModelSuccess
                        }
                    } else {
                        // Every InputType other than SSN_FEIN reaches this activation-code check.
                        // A code made only of spaces is non-empty and passes.
                        if (activationCode.isEmpty()) {
                            ValidationError(listOf(ValidationError.FieldMessage(InputType.ACTIVATION_CODE,
                                ResourceText(R.string.activation_code_error)))).toErrorResult()
                        } else {
                            activationCode.uiModelSuccess
                        }
                    }
                // The validated text is passed to d with a lambda that pairs it with inputType.
                // For example, "1234" with SSN_FEIN builds ("1234", SSN_FEIN), which PairValidator
                // later splits.
                validated.d { input -> input to inputType }
            }
    }
}
