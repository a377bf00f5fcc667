/*
 * Posts each ErrorType-or-String result to the owning OverviewViewModel's loadingState event
 * channel through postResult.
 */
package app.overview.cards

import app.base.ErrorType
import app.client.core.base.postResult
import io.reactivex.functions.Consumer

class SubjectForwarder<T>(
    val owner: OverviewViewModel
) : Consumer<p.b.a<ErrorType, String>> {
    override fun accept(it: p.b.a<ErrorType, String>) = owner.events.loadingState.postResult(it)
}
