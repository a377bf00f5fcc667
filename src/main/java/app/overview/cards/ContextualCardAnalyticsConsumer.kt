/*
 * Reports the account chosen for a contextual card to analytics when the result is a success; a
 * failure produces no event.
 */
package app.overview.cards

import app.analytics.ScreenSource
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i

internal class ContextualCardAnalyticsConsumer(
    private val viewModel: ContractsViewModel
): Consumer<p.b.a<Throwable, Account>> {
    override fun accept(it: p.b.a<Throwable, Account>) {
        when (it) {
            is Either.Right -> {
                val accountSelectedForContextualCard = it.i
                // hasCard is always true and the screen is always OVERVIEW, so only the account's
                // contract type code varies from one event to the next.
                viewModel.analyticsReporter.trackAccountSelection(
                    accountType = accountSelectedForContextualCard.contractTypeCode,
                    hasCard = true,
                    screen = ScreenSource.OVERVIEW
                )
            }
            is Either.Left -> {
                // ignore
            }
        }
    }
}
