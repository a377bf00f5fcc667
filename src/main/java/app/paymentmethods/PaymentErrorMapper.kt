/*
 * Maps a card form field type to the error reported for it. Expiration and Number each get their
 * own error, and Amount maps to CardUnableToAddError. Cvv and the name and address fields share
 * CardUnableToValidateError, and any other field type falls back to GeneralError.
 */
package app.paymentmethods

import app.account.domain.FieldType
import app.base.ErrorType

object PaymentErrorMapper : (FieldType) -> ErrorType {
    override fun invoke(it: FieldType): ErrorType =
            when (it) {
                FieldType.Expiration -> ErrorType.CardExpiredError
                FieldType.Number -> ErrorType.CardDeclinedError
                FieldType.Cvv -> ErrorType.CardUnableToValidateError
                FieldType.ZipCode -> ErrorType.CardUnableToValidateError
                FieldType.Name -> ErrorType.CardUnableToValidateError
                FieldType.Address -> ErrorType.CardUnableToValidateError
                FieldType.Country -> ErrorType.CardUnableToValidateError
                FieldType.State -> ErrorType.CardUnableToValidateError
                FieldType.City -> ErrorType.CardUnableToValidateError
                FieldType.Amount -> ErrorType.CardUnableToAddError
                else -> ErrorType.GeneralError
            }
}
