/*
 * A Right holding the value-and-type pair goes through PairValidator, which makes the account
 * validation call. A Left is rewrapped as a new Left without any call. PairValidator reaches the
 * account service through repository, so this mapper must be built with the SelveNexViewModel.
 */
package app.selvenex.model

import app.base.ErrorType
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class ValidationMapper(
    val repository: SelveNexViewModel
): Function<p.b.a<ErrorType, Pair<String, InputType>>, Single<p.b.a<ErrorType, Unit>>> {
    override fun apply(response: p.b.a<ErrorType, Pair<String, InputType>>): Single<p.b.a<ErrorType, Unit>> {
        return when (response){
            is Either.Right ->Single
                .just(response.i)
                .flatMap(
                    PairValidator(
                        this
                    )
                )

            is Either.Left ->Single.just<p.b.a<ErrorType, Unit>>(
                Either.Left(response.i)
            )

        }
    }
}
