package com.solretia.weenergies.datastore

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.Single

/** A data layer result: the value, or the DataError that kept it from loading or saving. */
typealias DataModelResult<T> = Either<DataError, T>

val <T> T.dataModelSuccess: DataModelResult<T> get() = Either.Right(this)

val unitDataModelSuccess: DataModelResult<Unit> = Either.Right(Unit)

/** Runs the next step on a success; a failure is handed on unchanged. */
fun <T, R> DataModelResult<T>.flatMapSuccess(onSuccess: (T) -> Single<DataModelResult<R>>): Single<DataModelResult<R>> =
    when (this) {
        is Either.Right -> onSuccess(b)
        is Either.Left -> Single.just(this)
    }
