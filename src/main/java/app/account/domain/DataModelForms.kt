package app.account.domain

import arrow.core.Either

/** The property form of [dataModel]: the response as a result. */
val <T> z.f0.a.c<T>.dataModel: Either<DataError, T>
    get() = dataModel()

/** The property form of [dataModelError]: the error as a failed result of any value type. */
val DataError.dataModelError: Either<DataError, Nothing>
    get() = Either.Left(this)

/** The value as a successful result. */
val <T> T.dataModelSuccess: Either<DataError, T>
    get() = Either.Right(this)

/** The value as a successful result; the call form of [unitDataModel]. */
fun <T> unitDataModel(value: T): Either<DataError, T> = Either.Right(value)

/** The error as a failed result; the call form of [DataError.dataModelError]. */
fun <T> dataModelError(error: DataError): Either<DataError, T> = Either.Left(error)

/** The response as a result; the call form of [z.f0.a.c.dataModel]. */
fun <T> dataModel(response: z.f0.a.c<T>): Either<DataError, T> = response.dataModel()

/** The response as a result, its HTTP errors read by [errorProcessor] (e.g. Stripe or Apigee bodies). */
fun <T> z.f0.a.c<T>.dataModel(errorProcessor: (z.z_2<*>) -> HttpError<*>): Either<DataError, T> = toDataModel(errorProcessor)

/**
 * The one-argument form of flatMapSingle: [transform] runs on a success, and a failure passes on
 * as the default error Single does.
 */
fun <T, R> p.b.a<DataError, T>.flatMapSingle(transform: (T) -> r.a.u_2<R>): r.a.u_2<R> =
    flatMapSingle(onSuccess = transform, onError = { defaultSingleError(it) })

/** flatMapSingle on the selected account's result for the paper-free status fetch: a failure passes on unchanged. */
internal fun p.b.a<*, com.solretia.weenergies.models.Account>.flatMapSingle(
    fetch: app.account.data.AccountStatusFetcher
): r.a.u_2<out p.b.a<*, Unit>> = when (this) {
    is Either.Right -> fetch(b)
    is Either.Left -> r.a.u_2.just(this)
}

/** flatMapSingle on an id's result for the account fetch by that id: a failure passes on unchanged. */
internal fun p.b.a<*, String>.flatMapSingle(
    fetch: app.account.data.AccountFetcher
): r.a.u_2<out p.b.a<*, com.solretia.weenergies.models.Account>> = when (this) {
    is Either.Right -> fetch(b)
    is Either.Left -> r.a.u_2.just(this)
}

/** The one-argument form of flatMapMaybe, as of flatMapSingle above. */
fun <T, R> p.b.a<DataError, T>.flatMapMaybe(transform: (T) -> r.a.j<R>): r.a.j<R> =
    flatMapMaybe(onSuccess = transform, onError = { defaultMaybeError(it) })

/** The stream form of flatMapSingle: [transform] runs on a success, and a failure passes on as one item. */
fun <T, R> p.b.a<DataError, T>.flatMapDataModel(transform: (T) -> r.a.f<p.b.a<DataError, R>>): r.a.f<p.b.a<DataError, R>> =
    when (this) {
        is Either.Right -> transform(b)
        is Either.Left -> r.a.f.just(this)
    }
