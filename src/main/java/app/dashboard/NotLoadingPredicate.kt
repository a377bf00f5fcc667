package app.dashboard

import arrow.core.Either
import io.reactivex.functions.Predicate

/**
 * True once the dashboard has finished loading its start (the remote configuration and the deep
 * link's navigation) outside storm mode; false while it is still loading, after a failed fetch and
 * in storm mode.
 */
class NotLoadingPredicate(private val viewModel: DashboardViewModel2) : Predicate<Long> {
    override fun test(tick: Long): Boolean =
        when (val done = viewModel.navigationDoneProcessor.value) {
            is Either.Right -> done.b
            else -> false
        }
}
