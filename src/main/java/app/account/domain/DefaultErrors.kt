package app.account.domain

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/*
 * What flatMapSingle / flatMapFlowable / flatMapObservable / flatMapMaybe give for a failed result
 * when no onError is passed: the failure, passed on as the stream's one result. R is then a result
 * type (Either<DataError, …>), as every caller's onSuccess gives.
 */

@Suppress("UNCHECKED_CAST")
private fun <R> DataError.asResult(): R = dataModelError<Any?>() as R

fun <R> defaultSingleError(error: DataError): Single<R> = Single.just(error.asResult())

fun <R> defaultFlowableError(error: DataError): Flowable<R> = Flowable.just(error.asResult())

fun <R> defaultObservableError(error: DataError): Observable<R> = Observable.just(error.asResult())

fun <R> defaultMaybeError(error: DataError): Maybe<R> = Maybe.just(error.asResult())
