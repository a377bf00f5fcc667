/*
 * On an Either.Right, forwards the string to the accounts data store's account id processor; an
 * Either.Left is dropped and nothing is emitted.
 */
package app.overview.cards

import app.base.ErrorType
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i

internal class ContextualNoticeConsumer(private val presenter: BannerCardViewModel) : Consumer<p.b.a<Any, Any>> {
    override fun accept(it: p.b.a<Any, Any>) {

        val result: p.b.a<ErrorType, String> = it as p.b.a<ErrorType, String>

        when (result) {

            is Either.Right -> {

                // Rewraps the value, so the processor gets a new Right built from the string
                // alone.
                val _result = Either.Right (result.i)

                presenter.accountDataStore.accountIdProcessor().onNext (_result)
            }

            is Either.Left -> {
            }
        }
    }
}
