/*
 * Maps an ApigeeError to a UI error using validationResultMapper's inputType:
 * INVALID_SSN_ACTIVATION_CODE becomes the SSN/FEIN or activation code error to match that type,
 * and any other error becomes GeneralError.
 */
package app.selvenex.model

import app.account.domain.ApigeeError
import app.base.ErrorType

internal class ErrorToUiErrorMapper(private val validationResultMapper: ValidationResultMapper) : (ApigeeError) -> ErrorType {
    override fun invoke(error: ApigeeError): ErrorType {
        return if (error == ApigeeError.INVALID_SSN_ACTIVATION_CODE && validationResultMapper.inputType == InputType.SSN_FEIN) {
            ErrorType.SsnFeinIncorrectError
        } else if (error == ApigeeError.INVALID_SSN_ACTIVATION_CODE && validationResultMapper.inputType == InputType.ACTIVATION_CODE) {
            ErrorType.ActivationCodeIncorrectError
        } else {
            ErrorType.GeneralError
        }
    }
}
