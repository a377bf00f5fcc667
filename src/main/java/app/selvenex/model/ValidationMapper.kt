package app.selvenex.model

import app.base.ErrorType
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Only a pair reaches the remote validate() call. An ErrorType is rewrapped unchanged, so no
 * request is made.
 */
class ValidationMapper(
    val repository: SelveNexViewModel
): Function<p.b.a<ErrorType, Pair<String, InputType>>, Single<p.b.a<ErrorType, Unit>>> {
    override fun apply(response: p.b.a<ErrorType, Pair<String, InputType>>): Single<p.b.a<ErrorType, Unit>> {
        return when (response){
            is p.b.a.c ->Single
                .just(response.i)
                .flatMap(
                    PairValidator(
                        this
                    )
                )

            is p.b.a.b ->Single.just<p.b.a<ErrorType, Unit>>(
                p.b.a.b(response.i)
            )

        }
    }
}
