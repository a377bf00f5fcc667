package app.selvenex.model

import app.account.domain.ApigeeError
import app.base.UIError

internal class ErrorToUiErrorMapper(private val validationResultMapper: ValidationResultMapper) : (ApigeeError) -> UIError {
    override fun invoke(error: ApigeeError): UIError {
        // One INVALID_SSN_ACTIVATION_CODE error is shown on whichever input is active; any other
        // error becomes General.
        return if (error == ApigeeError.INVALID_SSN_ACTIVATION_CODE && validationResultMapper.inputType == InputType.SSN_FEIN) {
            UIError.SsnFeinIncorrectError
        } else if (error == ApigeeError.INVALID_SSN_ACTIVATION_CODE && validationResultMapper.inputType == InputType.ACTIVATION_CODE) {
            UIError.ActivationCodeIncorrectError
        } else {
            UIError.General
        }
    }
}
