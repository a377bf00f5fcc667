/*
 * Fills the usage summary card for the currently selected bill. selectedBillFlow is mapped by
 * UsageSummaryMapper to a UsageCardState. A UsageSummaryCardState shows the fragment's root view
 * and fills in the gas, electricity, total and date fields. An EmptyUsageCardState hides the whole
 * card. refreshViewModel exposes the same view model typed as BaseViewModel<*>.
 */
package com.solretia.weenergies.screens.usage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import arrow.core.Either
import butterknife.BindView
import app.base.BaseViewModel
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.ui.legend.*
import app.analytics.observe
import app.common.resolveText
import app.data.live.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class UsageSummaryCardFragment : ViewModelFragment() {

    @BindView(R.id.usage_summary_date) lateinit var summaryDateView: TextView
    @BindView(R.id.usage_summary_charges_total_amount) lateinit var totalChargesView: TextView
    @BindView(R.id.usage_summary_gas_charges_amount) lateinit var gasCharges: TextView
    @BindView(R.id.usage_summary_gas_therms_amount) lateinit var gasTherms: TextView
    @BindView(R.id.usage_summary_electricity_charges_amount) lateinit var electricityCharges: TextView
    @BindView(R.id.usage_summary_electricity_kwh_amount) lateinit var electricityKwh: TextView
    @BindView(R.id.usage_summary_gas_group) lateinit var gasUsageGroup: Group
    @BindView(R.id.usage_summary_electricity_group) lateinit var electricityUsageGroup: Group

    override val layoutId: Int
        get() = R.layout.fragment_usage_summary_card

    /**
     * Overrides the base fragment's viewModel and is resolved from Kodein through a delegate, so
     * it is available once the fragment's Kodein context is.
     */
    override val viewModel: UsageSummaryCardViewModel by kodein.instance()

    /**
     * Returns the same instance as viewModel on every read, widened to BaseViewModel<*> so callers
     * need not know the card-specific type.
     */
    val refreshViewModel: BaseViewModel<*>
        get() = viewModel

    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val summaryCardViewModel = viewModel
        val summaryCard = summaryCardViewModel.getOrCreateBinding("Summary card") {
            // Deferred so that selectedBillFlow is only read when the LiveData gains a subscriber.
            PublisherLiveData(Flowable.defer { summaryCardViewModel.selectedBillFlow.map(UsageSummaryMapper) })
        } as PublisherLiveData<UIModelResult<UsageCardState>>
        observe(summaryCard) {
            when (it) {
                is Either.Right -> {
                    val card = it.b
                    // Only these two states are handled, so any other UsageCardState leaves the
                    // views as they were.
                    when (card) {
                        is UsageSummaryCardState -> {
                            // This is needed because an earlier EmptyUsageCardState sets the root
                            // view to GONE; without it, a card that had been hidden would stay
                            // hidden after a non-empty bill is selected.
                            this.requireView().visibility = View.VISIBLE

                            val gasUsage = card.gasUsage
                            // A null gasUsage hides the whole group, both charge and therms. For
                            // example, a card with gasUsage null and electricityUsage set shows
                            // only the electricity rows.
                            if (gasUsage == null) {
                                gasUsageGroup.visibility = View.GONE
                            } else {
                                gasUsageGroup.visibility = View.VISIBLE
                                gasCharges.text = resolveText(gasUsage.charge)
                                gasTherms.text = resolveText(gasUsage.usage)
                            }

                            val electricityUsage = card.electricityUsage
                            if (electricityUsage == null) {
                                electricityUsageGroup.visibility = View.GONE
                            } else {
                                electricityUsageGroup.visibility = View.VISIBLE
                                electricityCharges.text = resolveText(electricityUsage.charge)
                                electricityKwh.text = resolveText(electricityUsage.usage)
                            }

                            // The total and the date are set whichever commodities are present.
                            totalChargesView.text = resolveText(card.commodityTotal)
                            summaryDateView.text = resolveText(card.summaryDate)
                            // The date's accessibility text comes from its own field, so a screen
                            // reader can announce different wording from the visible date.
                            summaryDateView.contentDescription = resolveText(card.summaryDateContentDescription)
                        }
                        is EmptyUsageCardState -> this.requireView().visibility = View.GONE
                    }
                }
                is Either.Left -> this.showError(it.a)
            }
        }
    }
}
