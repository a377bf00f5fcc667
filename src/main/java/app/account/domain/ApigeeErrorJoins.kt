package app.account.domain

/** [DataError.mapApigeeError] with the error as its first argument. */
fun <T, S1 : T, S2 : T> mapApigeeError(error: DataError, default: S1, lambda: (error: ApigeeError) -> S2): T =
    error.mapApigeeError(default, lambda)
