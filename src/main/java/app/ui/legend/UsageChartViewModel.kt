/*
 * Turns bill streams into UI models for the usage chart screen. Each bill list resets the chart to
 * monthly and feeds displayedBills. chartState combines the displayed bills, the selected bill,
 * the largest total, the dollar limit and the mode. Data errors become ApplicationUnavailableError
 * when unavailable, otherwise GeneralError. Mode changes go through onChartModeSelected, which may
 * then reload bills.
 */
package app.ui.legend

import android.view.View
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.uiModelSuccess
import app.chart.ChartMode
import app.chart.UsageBar
import app.chart.UsageChartState
import app.common.DateProvider
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.bill.breakdown.BillDetailsViewModel
import app.account.data.threshold
import app.account.data.selectedAccountBill
import app.analytics.lift2
import app.analytics.lift5
import app.analytics.toCurrencyString
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import r.a.Rx.d
import r.a.Rx.k
import arrow.core.Either
import p.b.value
import p.b.error
import app.base.unitResult
import app.base.toErrorResult

class UsageChartViewModel(billSelectorDataStore: BillDataStore2, dateProvider: DateProvider,
                                   loadingSpinnerViewModel: LoadingSpinnerViewModel) :
    BillDetailsViewModel<UsageChartViewModel>(billSelectorDataStore,
        dateProvider, loadingSpinnerViewModel) {

    /**
     * Outgoing screen events: bill history parameters, and a Unit for each change of the selected
     * bill index.
     */
    class Events : PublisherDeferrer<Events>() {
        val billHistoryRequests: LatestValueProcessor<Either<ErrorType, BillHistoryActivity.Parameters>> =
            LatestValueProcessor.create()
        val billSelectionChanges: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
    }

    /**
     * Rather than rendering here, hands the bill history parameters to billHistoryRequests so the
     * screen can act on them.
     */
    override fun renderState(parameters: Either<ErrorType, BillHistoryActivity.Parameters>) {
        events.billHistoryRequests.onNext(parameters)
    }

    val events = Events()

    /**
     * Starts as MONTHLY, so chartState and modeState have a mode before any selection is made.
     */
    val chartModeProcessor: BehaviorProcessor<Either<DataError, ChartMode>> =
        BehaviorProcessor.createDefault(ChartMode.MONTHLY.dataModelSuccess)

    internal val displayedBills: BehaviorProcessor<Either<DataError, List<Bill>>> =
        BehaviorProcessor.createDefault(listOf<Bill>().dataModelSuccess)

    init {
        loadingSpinnerViewModel.cachedState = R.string.bottom_nav_usage

        // Any change of the selected bill index, whatever its value, becomes a Unit on
        // billSelectionChanges.
        disposables += billSelectorDataStore.selectedBillIndexStream
            .subscribe { events.billSelectionChanges.onNext(unitResult) }

        // Each new bill list sets the mode back to MONTHLY before publishing the list, so a fresh
        // list is shown in monthly mode.
        disposables += billListFlow.subscribeBy (
            onNext = {
                chartModeProcessor.onNext(ChartMode.MONTHLY.dataModelSuccess)
                displayedBills.onNext(it)
            })
    }

    val selectedBill = selectedAccountBill(billSelectorDataStore, 25L, loadingSpinnerViewModel)
    private val dollarLimit = threshold(billSelectorDataStore, loadingSpinnerViewModel)

    /**
     * State that's tied to the bill selector.
     */
    val selectedBillItems: Flowable<Either<ErrorType, List<UiUsageLegendItem>>> = selectedBill.map {
        // Adds at most two legend entries, electric then gas, each only when that charge is
        // present and above zero; a null bill gives an empty list.
        when (it) {
            is Either.Right -> {
                val list: MutableList<UiUsageLegendItem> = ArrayList()
                val bill = it.value
                if (bill?.electricCharges != null && bill.electricCharges!! > 0) {
                    list.add(
                        UiUsageLegendItem(
                            R.color.chart_electric_color,
                            ResourceText(
                                R.string.usage_summary_electric_amount,
                                bill.electricCharges!!.toDouble().toCurrencyString()
                            )
                        )
                    )
                }
                if (bill?.naturalGasCharges != null && bill.naturalGasCharges!! > 0) {
                    list.add(
                        UiUsageLegendItem(
                            R.color.chart_gas_color,
                            ResourceText(
                                R.string.usage_summary_gas_amount,
                                bill.naturalGasCharges!!.toDouble().toCurrencyString()
                            )
                        )
                    )
                }
                list.uiModelSuccess
            }
            is Either.Left ->
                (if (it.error is DataError.Unavailable) ErrorType.ApplicationUnavailableError else ErrorType.GeneralError).toErrorResult()
        }
    }

    /**
     * True only when the selected bill's endDate matches the first bill's; a null selection or an
     * empty list gives false.
     */
    val isFirstBillSelected: Flowable<Either<ErrorType, Boolean>> = Flowable.combineLatest(
        billListFlow,
        selectedBill,
        Either.lift2 { bills: List<Bill>, bill: Bill? ->
            bill != null && bills.isNotEmpty() && bills[0].endDate == bill.endDate
        }
    )
        .map { result ->
            when (result) {
                is Either.Right -> result.value.uiModelSuccess
                is Either.Left ->
                    (if (result.error is DataError.Unavailable) ErrorType.ApplicationUnavailableError else ErrorType.GeneralError).toErrorResult()
            }
        }

    val modeState: Flowable<Either<ErrorType, ChartMode>> = chartModeProcessor.k()
        .map {
            when (it) {
                is Either.Right -> it.value.uiModelSuccess
                is Either.Left ->
                    (if (it.error is DataError.Unavailable) ErrorType.ApplicationUnavailableError else ErrorType.GeneralError).toErrorResult()
            }
        }

    /**
     * A fixed empty-state prompt with both buttons and the footer hidden, emitted once.
     */
    val emptyPrompt: Single<Either<ErrorType, PromptScreenViewDecorator.Parameters>> = Single.just(
        PromptScreenViewDecorator.Parameters(
            primaryButtonVisibility = View.GONE,
            secondaryButtonVisibility = View.GONE,
            illustrationId = R.drawable.usage_empty_image,
            footerVisibility = View.GONE,
            headerTextId = R.string.usage_empty_header,
            bodyTextResource = ResourceText(R.string.usage_empty_message)
        ).uiModelSuccess
    )

    /**
     * The largest bill total in each list, or 0 for an empty list; errors pass through unchanged.
     */
    val maxAmount: Flowable<Either<DataError, Float>> = billListFlow.map { it.map(MaxBillAmountFunction) }


    /**
     * chartState is a getter, so this builds its stream at construction; that works because every
     * stream it reads is declared above.
     */
    val chartContent: Flowable<Either<ErrorType, Boolean>> = chartState.map { it.map(ChartStateCondition) }

    /**
     * A getter, so each read builds a new combineLatest chain; it emits once all five sources have
     * emitted, and again on every later emission.
     */
    val chartState: Flowable<Either<ErrorType, UsageChartState>>
        get() = Flowable.combineLatest(
            displayedBills,
            selectedBill,
            maxAmount,
            dollarLimit,
            chartModeProcessor,
            Either.lift5 { displayedBills: List<Bill>, selectedBill: Bill?, yAxis: Float,
                                   dollarLimit: Double?, mode: ChartMode ->
                val yAxisMax = Math.max(yAxis.toDouble(), dollarLimit ?: 0.0)
                // Axis step grows with the largest value shown
                val step = when {
                    yAxisMax < 750 -> 50
                    yAxisMax < 1500 -> 100
                    else -> 500
                }
                // Missing charges plot as zero, but every displayed bill needs a non-null endDate
                // or the mapping throws.
                val bars = displayedBills.map {
                    UsageBar(
                        it.electricCharges?.toFloat() ?: 0f,
                        it.naturalGasCharges?.toFloat() ?: 0f,
                        it.endDate!!
                    )
                }
                // indexOf matches by equality and returns the first hit; a selected bill that is
                // not among the displayed ones gives a null index.
                val selectedIndex = if (displayedBills.contains(selectedBill)) {
                    displayedBills.indexOf(selectedBill)
                } else {
                    null
                }
                // The dollar limit itself as a Float, or null when there is no limit.
                val dollarLimitFraction = dollarLimit
                    ?.toFloat()
                // Passes yAxis, the largest bill total, rather than yAxisMax as the axis value.
                UsageChartState(mode, step, yAxis, bars, selectedIndex, dollarLimitFraction)
            }
        )
            .map {
                when (it) {
                    is Either.Right -> it.value.uiModelSuccess
                    is Either.Left ->
                        (if (it.error is DataError.Unavailable) ErrorType.ApplicationUnavailableError else ErrorType.GeneralError).toErrorResult()
                }
            }

    /**
     * The lambda handed to d writes the selected mode; the mode read by firstOrError decides which
     * reload, if any, follows.
     */
    fun onChartModeSelected(selectedMode: ChartMode) {
        disposables += chartModeProcessor
            .firstOrError()
            .d {
                chartModeProcessor.onNext(selectedMode.dataModelSuccess)
            }.subscribeBy(onSuccess = {
                when (it) {
                    is Either.Right -> {
                        val currentMode = it.value
                        // Monthly to yearly reloads the bills for the current selection, and
                        // yearly to monthly hands the first bill list to AccountBillsConsumer;
                        // re-choosing the same mode or an error read does nothing more.
                        if (selectedMode == ChartMode.YEARLY && currentMode == ChartMode.MONTHLY) {
                            showBillsForSelection()
                        } else if (selectedMode == ChartMode.MONTHLY && currentMode == ChartMode.YEARLY) {
                            disposables += billListFlow.firstOrError()
                                .subscribeBy(onSuccess = AccountBillsConsumer(this))
                        }
                    }
                    is Either.Left -> Unit
                }
            })
    }

    /**
     * Takes the first pairing of bill list and selected bill, combined by SelectionBillsCombiner,
     * and passes it once to SelectionBillsConsumer.
     */
    private fun showBillsForSelection() {
        disposables += Flowable.combineLatest(
            billListFlow,
            selectedBill,
            Either.lift2(SelectionBillsCombiner)
        )
            .firstOrError()
            .subscribeBy(onSuccess = SelectionBillsConsumer(this))
    }
}
