package app.account.domain

/** A failure that no response or exception explains: a rule of the app's own refused the data. */
sealed class GenericError : DataError() {
    /** The data breaks a rule of the screen (e.g. a notification turned on with no contact chosen). */
    object Placeholder : GenericError()
}
