package app.account.domain

/** [DataError.mapStripeError] for callers that pass the error first. */
fun <T, S1 : T, S2 : T> mapStripeError(error: DataError, default: S1, lambda: (error: StripeErrorData) -> S2): T =
    error.mapStripeError(default, lambda)
