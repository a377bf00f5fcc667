/*
 * Sealed DataError subtype whose only case is the Placeholder singleton.
 */
package app.account.domain

sealed class ResultBase : DataError() {
    object Placeholder : ResultBase()
}
