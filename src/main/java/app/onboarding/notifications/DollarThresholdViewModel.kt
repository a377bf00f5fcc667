/*
 * Holds the dollar threshold state for the onboarding screen. At construction it subscribes to R
 * for USAGE_THRESHOLD_DOLLAR_AMOUNT and pushes each result, after DollarAmountMapper, into
 * thresholdDollarResult. refreshThreshold then copies one value from there into thresholdAmount
 * while a loading spinner shows. Every subscription goes into the inherited disposables.
 */
package app.onboarding.notifications

import app.account.domain.AccountsDataStore
import app.analytics.addDisposable
import app.analytics.forwarding.MainView
import app.analytics.withSingleLoadingSpinner
import app.base.ErrorType
import app.base.uiModelSuccess
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.subscribeBy
import p.b.d

class DollarThresholdViewModel(
    accountsDataStore: AccountsDataStore,
    private val settings: Settings,
    @JvmField val analyticsReporter: MainView,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationViewModel<DollarThresholdViewModel>(settings) {

    /**
     * Has no initial value, so refreshThreshold waits here until the init subscription has
     * delivered its first result; later subscribers get the latest one replayed.
     */
    @JvmField val thresholdDollarResult: FlowableProcessor<p.b.a<ErrorType, ResourceText>> = BehaviorProcessor.create()

    /**
     * Starts as success true, and nothing in this class changes it.
     */
    @JvmField val thresholdEnabled: FlowableProcessor<p.b.a<ErrorType, Boolean>> =
        BehaviorProcessor.createDefault(true.uiModelSuccess)

    /**
     * Starts with 100 in usd_format_no_cents, the resource DollarFormatMapper also uses, so the
     * placeholder and loaded values render in the same format.
     */
    val thresholdAmount: FlowableProcessor<p.b.a<ErrorType, ResourceText>> =
        BehaviorProcessor.createDefault(ResourceText(R.string.usd_format_no_cents, 100).uiModelSuccess)

    /**
     * Adapts DollarFormatMapper to an Rx Function so it can be used in map, passing it to d on the
     * incoming result.
     */
    object DollarAmountMapper : Function<p.b.a<ErrorType, Number>,
        p.b.a<ErrorType, ResourceText>> {
        override fun apply(amountResult: p.b.a<ErrorType, Number>): p.b.a<ErrorType, ResourceText> =
            amountResult.d(DollarFormatMapper)
    }

    init {
        disposables.addDisposable(
            e.f.a.c.a.R(accountsDataStore, NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT, 100)
                .map(DollarAmountMapper)
                .subscribeBy { amountResult -> thresholdDollarResult.onNext(amountResult) }
        )
    }

    /**
     * Takes only the current latest value and then completes, so each call updates thresholdAmount
     * once; every call adds another disposable.
     */
    fun refreshThreshold() {
        disposables.addDisposable(
            thresholdDollarResult.firstOrError()
                .withSingleLoadingSpinner(loadingSpinnerViewModel)
                .subscribeBy { result -> thresholdAmount.onNext(result) }
        )
    }
}
