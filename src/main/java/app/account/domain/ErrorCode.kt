package app.account.domain

/** The API gateway's error code of a failed call, under the name the autopay mappers use. */
typealias ErrorCode = ApigeeError
