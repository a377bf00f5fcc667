/*
 * Maps a card-state result to a Single of a UI-error result by handing the value side to
 * ServiceChoiceResultHandler.
 */
package app.overview.cards

import app.account.domain.flatMapSingle
import app.base.ErrorType
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ServiceChoiceResultMapper(
    val owner: ServiceChoiceCardViewModel
): Function<p.b.a<Throwable, ServiceChoiceCardState>,
        Single<p.b.a<ErrorType, Boolean>>> {
    /**
     * A new handler is built on each call and given this mapper, which exposes owner publicly.
     */
    override fun apply(result: p.b.a<Throwable, ServiceChoiceCardState>) =
        result.flatMapSingle(handler = ServiceChoiceResultHandler(this))
}
