package app.account.domain

import io.reactivex.Flowable
import io.reactivex.Single

/** [flatMapFlowable] under the name the autopay view model uses: a failure passes on as the default error. */
@JvmName("flatMapSuccessFlowable")
@OptIn(kotlin.experimental.ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
fun <T, R> p.b.a<DataError, T>.flatMapSuccess(onSuccess: (T) -> Flowable<R>): Flowable<R> =
    flatMapFlowable(onSuccess = onSuccess)

/** [flatMapSingle] under the name the autopay view model uses: a failure passes on as the default error. */
@JvmName("flatMapSuccessSingle")
@OptIn(kotlin.experimental.ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
fun <T, R> p.b.a<DataError, T>.flatMapSuccess(onSuccess: (T) -> Single<R>): Single<R> =
    flatMapSingle(onSuccess = onSuccess)
