/*
 * Shows a usage summary: a chart with monthly and yearly tabs, a legend list, the billing period,
 * a total and an empty-chart state. In onViewCreated each view model stream is wrapped in a
 * PublisherLiveData through getOrCreateBinding under its own string key, then observed, and every
 * result is folded into either showError or a view update. Chart item clicks and results from the
 * bill history screen go back to the view model through one-shot firstOrError subscriptions held
 * in the view model's disposables. Bill history requests from the view model's events open
 * BillHistoryActivity with request code 1, which onActivityResult matches.
 */
package com.solretia.weenergies.screens.usage

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.ui.legend.*
import app.chart.ChartMode
import app.chart.UsageChartState
import app.analytics.addTo
import com.solretia.weenergies.common.extensions.formatAmount
import com.solretia.weenergies.common.extensions.observeIn
import app.common.resolve
import app.ui.model.BillHeader
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import app.common.ResourceText
import app.data.live.PublisherLiveData
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.ChartView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance

class UsageSummaryFragment : ViewModelFragment() {

    /**
     * Resolved from the Kodein container rather than built by the fragment.
     */
    override val viewModel: UsageSummaryViewModel by kodein.instance()

    @BindView(R.id.usage_chart)
    lateinit var chartView: ChartView
    @BindView(R.id.usage_tab_monthly)
    lateinit var monthlyTab: TextView
    @BindView(R.id.usage_tab_yearly)
    lateinit var yearlyTab: TextView
    @BindView(R.id.usage_chart_empty_title)
    lateinit var emptyChartTitleView: TextView
    @BindView(R.id.usage_chart_empty_body)
    lateinit var emptyChartBodyView: TextView
    @BindView(R.id.usage_chart_empty)
    lateinit var emptyChartView: View
    @BindView(R.id.usage_list_group)
    lateinit var usageListGroup: Group
    @BindView(R.id.billing_period_selector)
    lateinit var billingPeriodView: TextView
    @BindView(R.id.total_account_balance)
    lateinit var balanceView: TextView
    @BindView(R.id.usage_list)
    lateinit var usageListView: AdapterView

    override val layoutId: Int = R.layout.fragment_usage_summary

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is used when the bill history screen is started from here
        if (requestCode == 1) {
            // A result with no intent is ignored.
            data ?: return
            // If the intent has no "selected_bill" extra, bill index 0 is used.
            val intExtra = data.getIntExtra("selected_bill", 0)
            // Reads the delegated property once, so the disposables and the processor come from
            // the same instance.
            val viewModel = viewModel
            // Takes only the current chart mode and passes it with the bill index to
            // TabSelectedConsumer; the subscription lives in the view model's disposables, not the
            // fragment's.
            viewModel.disposables.addTo(viewModel.chartModeProcessor.firstOrError().subscribeBy(onSuccess = TabSelectedConsumer(viewModel, intExtra)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the monthly tab before the first chart mode arrives.
        monthlyTab.isSelected = true

        chartView.itemClickListener = {
            viewModel.run {
                // Only the first bill list is mapped with the clicked value, so later list updates
                // cannot fire this click again.
                disposables.addTo(billListFlow.map(BillIndexMapper(it)).firstOrError().subscribeBy(onSuccess = SelectedIndexConsumer(this)))
            }

        }

        val viewModel = viewModel

        @Suppress("UNCHECKED_CAST")
        val header = viewModel.getOrCreateBinding("Header") {
            // Flowable.defer waits until the live data subscribes before it calls
            // observeBillHeaders.
            PublisherLiveData(Flowable.defer { viewModel.observeBillHeaders() })
        } as PublisherLiveData<UIModelResult<BillHeader>>
        // In fold, the first lambda handles an error result and the second handles a successful
        // one.
        observeIn(header) { result ->
            result.fold({ showError(it) }, { billHeader ->
                billingPeriodView.text = resolve(billHeader.billingPeriod)
                billingPeriodView.contentDescription = resolve(billHeader.billingPeriodContentDescription)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val legendItems = viewModel.getOrCreateBinding("Selected usage legend items") {
            PublisherLiveData(Flowable.defer { viewModel.selectedBillItems })
        } as PublisherLiveData<UIModelResult<List<UiUsageLegendItem>>>
        observeIn(legendItems) { result ->
            result.fold({ showError(it) }, { items ->
                usageListView.orientation = LinearLayout.HORIZONTAL
                usageListView.showDividers = 2
                usageListView.adapter = UsageListAdapter(items)
                // A new SummaryLayoutListener is registered each time a legend list arrives, after
                // its adapter is set.
                usageListView.viewTreeObserver.addOnGlobalLayoutListener(SummaryLayoutListener(this))
            })
        }

        @Suppress("UNCHECKED_CAST")
        val chartState = viewModel.getOrCreateBinding("Chart state") {
            PublisherLiveData(Flowable.defer { viewModel.chartState })
        } as PublisherLiveData<UIModelResult<UsageChartState>>
        observeIn(chartState) { result ->
            result.fold({ showError(it) }, { state ->
                chartView.setChartState(state)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val chartMode = viewModel.getOrCreateBinding("Chart mode") {
            PublisherLiveData(Flowable.defer { viewModel.modeState })
        } as PublisherLiveData<UIModelResult<ChartMode>>
        observeIn(chartMode) { result ->
            result.fold({ showError(it) }, { mode ->
                monthlyTab.isSelected = mode == ChartMode.MONTHLY
                yearlyTab.isSelected = mode == ChartMode.YEARLY
                // Typeface.BOLD is 1 and Typeface.NORMAL is 0, and the yearly tab below takes the
                // opposite style.
                val monthlyStyle = if (mode == ChartMode.MONTHLY) Typeface.BOLD else Typeface.NORMAL
                monthlyTab.setTypeface(null, monthlyStyle)
                // XOR with 1 swaps the style. In monthly mode the monthly style is BOLD (1), so
                // the yearly tab gets 1 xor 1 = 0, NORMAL. In yearly mode it gets 0 xor 1 = 1,
                // BOLD.
                yearlyTab.setTypeface(null, monthlyStyle xor 1)

            })
        }

        @Suppress("UNCHECKED_CAST")
        val emptyStrings = viewModel.getOrCreateBinding("Chart empty state strings") {
            PublisherLiveData(Flowable.defer { viewModel.billListFlow.map(BillToStateMapper) })
        } as PublisherLiveData<UIModelResult<EmptyChartStrings>>
        observeIn(emptyStrings) { result ->
            result.fold({ showError(it) }, { strings ->
                emptyChartTitleView.text = resolve(strings.title)
                emptyChartBodyView.text = resolve(strings.body)
                // The title is always set, but the body is hidden with GONE when it equals
                // ResourceText.EMPTY.
                emptyChartBodyView.visibility = if (strings.body == ResourceText.EMPTY) View.GONE else View.VISIBLE
            })
        }

        @Suppress("UNCHECKED_CAST")
        val emptyChart = viewModel.getOrCreateBinding("empty chart") {
            PublisherLiveData(Flowable.defer { viewModel.chartContent })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observeIn(emptyChart) { result ->
            result.fold({ showError(it) }, { isEmpty ->
                usageListGroup.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
                emptyChartView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            })
        }

        @Suppress("UNCHECKED_CAST")
        val commodityTotal = viewModel.getOrCreateBinding("Commodity total") {
            // The selected bill is mapped to a Double, which is formatted with formatAmount and
            // then resolved to text.
            PublisherLiveData(Flowable.defer { viewModel.selectedBill.map(BillToUsageMapper) })
        } as PublisherLiveData<UIModelResult<Double>>
        observeIn(commodityTotal) { result ->
            result.fold({ showError(it) }, { total ->
                balanceView.text = resolve(total.formatAmount())
            })
        }

        @Suppress("UNCHECKED_CAST")
        val latestBill = viewModel.getOrCreateBinding("Is selected bill latest") {
            PublisherLiveData(Flowable.defer { viewModel.isFirstBillSelected })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observeIn(latestBill) { result ->
            result.fold({ showError(it) }, { isLatest ->
                balanceView.setTextColor(ContextCompat.getColor(requireContext(), if (isLatest) R.color.text_color_default else R.color.text_color_light))
            })
        }

        // These events are observed directly rather than through getOrCreateBinding.
        observeIn(this.viewModel.events.select { billHistoryRequests }) { result ->
            result.fold({ showError(it) }, { params ->
                BillHistoryActivity.start(this, params, 1)
            })
        }


    }
}
