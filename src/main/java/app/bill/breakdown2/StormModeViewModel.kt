/*
 * View model for the storm mode screen, built on StormAwareBillDetailsViewModel. StormModeRelays
 * hold its UI event channels as latest-value processors. Action classes such as
 * GasEmergencySelector and StormModeDismissAction push into these channels. outageFlowable loads
 * outage data for the current account through bindingStore. Construction can emit a one-time
 * onboarding event. It also subscribes to the account flow, so that each Right result refreshes
 * bindingStore and reloads that data.
 */
package app.bill.breakdown2

import app.account.domain.BillDataStore2
import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.TransactionDataStore
import app.account.domain.flatMapSingle
import app.analytics.CollectionUtils
import app.analytics.forwarding.MainView
import app.api.BannerDataSource
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.bill.breakdown.StormAwareBillDetailsViewModel
import app.chart.SupportPhoneNumber
import app.common.DateProvider
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.d
import r.a.Rx.A
import r.a.Rx.s
import r.a.Rx.v

class StormModeViewModel(
    remoteConfig: BannerDataSource,
    userSettings: Settings,
    val outageDataStore: BillingService,
    val analyticsReporter: MainView,
    dateProvider: DateProvider,
    billSelectorDataStore: BillDataStore2,
    transactionDataStore: TransactionDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : StormAwareBillDetailsViewModel<StormModeViewModel>(
    billSelectorDataStore,
    transactionDataStore,
    remoteConfig,
    dateProvider,
    loadingSpinnerViewModel
) {

    val subjects = StormModeRelays()

    /**
     * OutageLoader is bound to this view model and runs for the account result through
     * flatMapSingle. firstOrError ends each load after its first value, or with an error if the
     * flow is empty.
     */
    val outageFlowable = bindingStore.load {
        accountFlow.s { it.flatMapSingle(onSuccess = OutageLoader(this)) }.firstOrError()
    }

    init {
        // Runs only when remoteConfig.isClickable() is true and the onboarding flag is still
        // unset. The flag is written before the event is emitted, so a later check sees it set,
        // provided Settings keeps the value.
        if (remoteConfig.isClickable() && !userSettings.isStormModeOnboarding) {
            userSettings.setStormModeOnboarding(true)

            subjects.onboardingSubject.onNext(UiModelResults.unitResult)
        }

        // The account flow goes through A(1L) and SelectedAccountMapper. Only Right results
        // refresh bindingStore, and Left results are dropped.
        CollectionUtils.addDisposable(disposables, accountFlow.A(1L).v(SelectedAccountMapper).subscribe {
            if (it is Either.Right<*>) {
                bindingStore.refresh()
            }
        })
    }

    /**
     * Emits one Right holding the negation of remoteConfig.isExpanded(); for example, isExpanded
     * true gives Right(false).
     */
    fun getBillingAvailability(): Flowable<p.b.a<DataError, Boolean>> {
        return Flowable.just<p.b.a<DataError, Boolean>>(Either.Right(!remoteConfig.isExpanded()))
    }

    /**
     * Hands NeverMatchingAccountFilter to the account result's d, turning an account result into a
     * boolean result.
     */
    object SelectedAccountMapper : Function<p.b.a<DataError, Account>, p.b.a<DataError, Boolean>> {
        override fun apply(o: p.b.a<DataError, Account>): p.b.a<DataError, Boolean> {
            return o.d(NeverMatchingAccountFilter)
        }
    }

    /**
     * Each relay carries its payload in p.b.a with ErrorType, and callers push Right values into
     * it, for example Either.Right(SupportPhoneNumber.GAS_EMERGENCY) on emergencyTypeSubject.
     */
    class StormModeRelays : PublisherDeferrer<StormModeRelays>() {
        val onboardingSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val refreshSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val safetyInfoSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val dismissSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val retrySubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        /**
         * StormModeMapLinkAction pushes a string resource id here, so values are not only tab
         * indices.
         */
        val tabPositionSubject = LatestValueProcessor.create<p.b.a<ErrorType, Int>>()
        val tabCountSubject = LatestValueProcessor.create<p.b.a<ErrorType, Int>>()
        val emergencyTypeSubject = LatestValueProcessor.create<p.b.a<ErrorType, SupportPhoneNumber>>()
        val messageSubject = LatestValueProcessor.create<p.b.a<ErrorType, Int>>()
        val closeSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val titleSubject = LatestValueProcessor.create<p.b.a<ErrorType, String>>()
        /** The report outage and view my bill taps. */
        val secondAction = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val thirdAction = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
