package app.outage.report

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.data.live.PublisherLiveData
import org.reactivestreams.Publisher
import arrow.core.Either

/**
 * The Outages tab's host (OutagesFragment) and its gas-leak tabs (GasLeakTipsFragment,
 * SafetyBasicsFragment): the selected account (whether it is gas-only), the outage store with its
 * tips and safety cards, and the screen's one-off requests (the map page, a scroll to the top, a
 * link to open).
 */
class OutagesViewModel(
    val outageDataStore: BillingService,
    private val analytics: MainView,
    val accountsDataStore: AccountsDataStore,
    val accountFilter: LoadingSpinnerViewModel,
) : BaseViewModel<OutagesViewModel>() {

    /**
     * indexSubject carries the string resource of the web page to open (the outage map),
     * scrollSubject asks the host to scroll back to the top, textSubject a link to open outside
     * the app.
     */
    class OutageSubjects : PublisherDeferrer<OutageSubjects>() {
        val indexSubject = LatestValueProcessor.create<Either<ErrorType, Int>>()
        val scrollSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val textSubject = LatestValueProcessor.create<Either<ErrorType, String>>()

        /** A link confirmed by the user; read back through textSubject. */
        val openLink get() = textSubject

        fun <T> execute(selector: (OutageSubjects) -> Publisher<T>): PublisherLiveData<T> = publishDeferred(selector)

        fun <T> getFromState(selector: (OutageSubjects) -> Publisher<T>): PublisherLiveData<T> = publishDeferred(selector)
    }

    val subjects = OutageSubjects()
    val subjectBinder get() = subjects
    val state get() = subjects
    val events get() = subjects

    /** Publishing reloads what the tab shows (after the host clears the outage cache). */
    val uiModelSubject = UiModelSubject()

    inner class UiModelSubject {
        fun publish() = bindingStore.refresh()
    }
}
