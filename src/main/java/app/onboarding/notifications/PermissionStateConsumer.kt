/*
 * RxJava Consumer that emits a unit result on the LorleToEnrollViewModel's requests stream for
 * each Right result it receives; Left results are dropped.
 */
package app.onboarding.notifications

import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Consumer
import arrow.core.Either

class PermissionStateConsumer<T>(
    private val viewModel: LorleToEnrollViewModel
) : Consumer<p.b.a<ErrorType, Unit>> {

    override fun accept(result: p.b.a<ErrorType, Unit>) {
        when (result) {
            is Either.Right -> viewModel.streams.requests.onNext(UiModelResults.unitResult)
            is Either.Left -> Unit
        }
    }

}
