/*
 * Carries an HTTP status, message, request URL and a typed error payload.
 */
package app.account.domain

data class HttpError<out T>(val errorCode: Int, val errorMessage: String, val requestUrl: String, val apigeeError: T)
