/*
 * Classifies HTTP failures into eight DataError subtypes, each carrying its HttpError. Being
 * sealed, an exhaustive when over ResponseError must name every case, so adding one requires
 * updating those whens.
 */
package app.account.domain

/**
 * Response is open, so each data class overrides it and includes it in equals and toString.
 */
sealed class ResponseError(open val response: HttpError<*>) : DataError() {
    data class Unauthorized(override val response: HttpError<*>) : ResponseError(response)
    data class NeedsUpdate(override val response: HttpError<*>) : ResponseError(response)
    data class ApplicationUnavailable(override val response: HttpError<*>) : ResponseError(response)
    data class ApplicationMaintenance(override val response: HttpError<*>) : ResponseError(response)
    data class NoResultBody(override val response: HttpError<*>) : ResponseError(response)
    data class ServerError(override val response: HttpError<*>) : ResponseError(response)
    data class ClientError(override val response: HttpError<*>) : ResponseError(response)
    data class UnsuccessfulErrorCode(override val response: HttpError<*>) : ResponseError(response)
}
