package app.account.domain

/** The error side of a data result, under the name the notification settings use. */
typealias DataModelError = DataError
