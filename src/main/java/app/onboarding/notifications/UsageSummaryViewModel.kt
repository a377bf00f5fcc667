/*
 * Holds the day count for the scheduled usage summary. usageDays starts at 10, and usageDaysResult
 * exposes it as success results. During construction the stored value for SCHEDULED_USAGE_SUMMARY
 * is read through R, turned into an Int by UsageDaysMapper and pushed into usageDays while a
 * loading spinner shows. The subscription goes into the inherited disposables.
 */
package app.onboarding.notifications

import app.account.domain.AccountsDataStore
import app.analytics.addDisposable
import app.analytics.forwarding.MainView
import app.analytics.withLoadingSpinner
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.uiModelSuccess
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either
import p.b.i

class UsageSummaryViewModel(
    accountsDataStore: AccountsDataStore,
    private val settings: Settings,
    val analyticsReporter: MainView,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationViewModel<UsageSummaryViewModel>(settings) {
    /**
     * Carries a resultSubject of day-count results next to the plain usageDays stream.
     */
    class UsageDaysState : PublisherDeferrer<UsageDaysState>() {
        val resultSubject = LatestValueProcessor.create<p.b.a<ErrorType, Int>>()
    }

    val usageDaysState = UsageDaysState()

    /**
     * The default of 10 is what subscribers see until the init load or a user choice replaces it.
     */
    val usageDays: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(10)
    /**
     * Every Int becomes a success, so this stream has no error case; a subscriber gets 10 at once,
     * then each later value, such as 14 after the load.
     */
    val usageDaysResult = usageDays.map(UsageDaysToSuccess)

    object UsageDaysToSuccess : Function<Int, p.b.a<ErrorType, Int>> {
        override fun apply(days: Int): p.b.a<ErrorType, Int> = days.uiModelSuccess
    }

    /**
     * A Right is truncated by toInt, so 7.9 becomes 7. A failed load gives 10, the same as the
     * starting value.
     */
    object UsageDaysMapper : Function<p.b.a<ErrorType, Number>, Int> {
        override fun apply(days: p.b.a<ErrorType, Number>): Int = when (days) {
            is Either.Right -> days.i.toInt()
            is Either.Left -> 10 //default is 10
        }
    }

    /**
     * The 10 passed to R is the same value as the usageDays default and the Left fallback.
     */
    init {
        disposables.addDisposable(
            e.f.a.c.a.R(accountsDataStore, NotificationType.SCHEDULED_USAGE_SUMMARY, 10)
                .map(UsageDaysMapper)
                .withLoadingSpinner(loadingSpinnerViewModel)
                .subscribeBy { initialDays -> usageDays.onNext(initialDays) }
        )
    }
}
