/*
 * Converts service-choice card state results into UI results. On success, the lambda given to `c`
 * builds a ServiceChoiceCardUi from each ServiceChoiceCardState and chooses the secondary button
 * by how often the card has been deferred. A DataError becomes NoInternetConnectionError for
 * network errors and GeneralError otherwise.
 */
package app.overview.cards

import app.base.ErrorType
import app.account.domain.DataError
import com.solretia.weenergies.models.ProtectionPlansCard
import com.solretia.weenergies.models.ServiceChoiceCardState
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.c
import app.base.UiModelResults

class ServiceChoiceCardStream(
    val parent: ServiceChoiceCardViewModel.CardStatesSwitch
) : Function<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>, p.b.a<ErrorType, p.b.p_2<ServiceChoiceCardUi>>> {
    override fun apply(
        it: p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>
    ): p.b.a<ErrorType, p.b.p_2<ServiceChoiceCardUi>> = when (it) {
        is Either.Right -> Either.Right(it.i.c { state: ServiceChoiceCardState ->
            when (state.card) {
                ProtectionPlansCard -> {
                    // Until the last allowed deferral the card offers "ask me later", then "dismiss".
                    val negativeAction = if (state.deferCount < state.card.maxDeferCount - 1) {
                        R.string.ask_me_later
                    } else R.string.dismiss

                    // Only the secondary button varies; the icon, title, message and primary
                    // button are the same for every ProtectionPlansCard state.
                    ServiceChoiceCardUi(
                        cardState = state,
                        iconId = R.drawable.ic_service_choice,
                        title = R.string.service_choice_card_title,
                        message = R.string.service_choice_card_message,
                        primaryButton = R.string.service_choice_positive_cta,
                        secondaryButton = negativeAction
                    )
                }
            }
        })
        is Either.Left -> UiModelResults.toErrorResult(if (it.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
    }
}
