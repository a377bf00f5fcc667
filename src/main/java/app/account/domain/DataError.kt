package app.account.domain

/**
 * Why a data call failed. Repositories return it on the left side of their results, and view
 * models map it to an ErrorType to show.
 */
sealed class DataError {
    /** No connection when the call was made. */
    object NetworkError : DataError()
    /** The call failed with no response and a connection. */
    object UnknownError : DataError()
    /** The call answered, but without the item asked for. */
    object NoResult : DataError()
    /** A stream ended without any data. */
    object NoData : DataError()
    /** The feature's data isn't available. */
    object Unavailable : DataError()
    /** A field was refused before it was sent. */
    object InvalidField : DataError()
    /** The payment service answered with this non-zero code. */
    data class InvalidPaymentError(val code: Int) : DataError()
    /** A response couldn't be turned into the model. */
    data class DataModelError(val error: Throwable) : DataError()
    data class Failure(val error: Throwable) : DataError()
    data class ExceptionError(val error: Exception) : DataError()
}
