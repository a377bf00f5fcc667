/*
 * Renders the bill comparison card from a live stream of UI results. onViewCreated gets a binding
 * keyed "Bill comparison card", built by BillsPublisherProvider, and observes it. A Right holding
 * a VisibleBillComparisonCard hides the loading view and fills the card. Any other Right shows the
 * loading view, and a Left goes to showError. The visibility of each part of the card follows a
 * boolean flag on the card model.
 */
package com.solretia.weenergies.screens.usage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.observeResult
import app.common.resolveMessage
import app.ui.model.UiBillComparisonCard as BillComparisonCard
import app.ui.model.ValidBillComparisonItem
import app.ui.model.VisibleBillComparisonCard
import app.data.live.PublisherLiveData
import com.solretia.weenergies.view.BillComparisonItem
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class BillComparisonFragment : ViewModelFragment() {

    override val layoutId: Int = R.layout.fragment_bill_comparison

    override val viewModel: BillComparisonViewModel by kodein.instance()

    @BindView(R.id.card_group)
    lateinit var cardView: View

    @BindView(R.id.card_loading)
    lateinit var loadingView: View

    @BindView(R.id.view_usage_link)
    lateinit var viewUsageLink: TextView

    @BindView(R.id.view_usage_border)
    lateinit var viewUsageBorder: View

    @BindView(R.id.bill_comparison_title)
    lateinit var billComparisonTitle: TextView

    @BindView(R.id.card_message)
    lateinit var billComparisonMessage: TextView

    @BindView(R.id.trending_icon)
    lateinit var billTrendingIcon: ImageView

    @BindView(R.id.current_bill)
    lateinit var currentBillView: BillComparisonItem

    @BindView(R.id.previous_bill)
    lateinit var previousBillView: BillComparisonItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        // The cast relies on BillsPublisherProvider, which returns a PublisherLiveData whose
        // stream yields results of this card type.
        val billState = model.getOrCreateBinding(
            "Bill comparison card", BillsPublisherProvider(model)
        ) as PublisherLiveData<UIModelResult<BillComparisonCard>>
        observeResult(billState) { state ->
            when (state) {
                is Either.Right -> with(state.b) {
                    when (this) {
                        is VisibleBillComparisonCard -> {
                            // The loading view and the card swap visibility, so only one of them
                            // shows at a time.
                            loadingView.visibility = View.GONE
                            cardView.visibility = View.VISIBLE

                            // Title
                            billComparisonTitle.setText(cardTitleResId)

                            // Trending up/down icon
                            billTrendingIcon.setImageResource(trendingIconResId)
                            // The icon resource is set even when the flag hides the icon, so
                            // showing it later needs no new image.
                            billTrendingIcon.visibility = if (trendingIconVisible) View.VISIBLE else View.GONE

                            // Message
                            billComparisonMessage.text = resolveMessage(cardMessage)
                            // The message text is resolved before the flag is checked, so a hidden
                            // message still holds current text.
                            billComparisonMessage.visibility = if (cardMessageVisible) View.VISIBLE else View.GONE

                            // Current Bill Information
                            (currentBillItem as? ValidBillComparisonItem)?.let { currentBill ->
                                currentBillView.setBillInformation(currentBill)
                            }

                            // Month, year and separator are toggled together, so the separator
                            // never shows without the date beside it.
                            if (currentMonthYearVisibility) {
                                currentBillView.billMonth.visibility = View.VISIBLE
                                currentBillView.billYear.visibility = View.VISIBLE
                                currentBillView.separator.visibility = View.VISIBLE
                            } else {
                                currentBillView.billMonth.visibility = View.GONE
                                currentBillView.billYear.visibility = View.GONE
                                currentBillView.separator.visibility = View.GONE
                            }

                            // Previous Bill Information
                            (previousBillItem as? ValidBillComparisonItem)?.let { previousBill ->
                                previousBillView.setBillInformation(previousBill)
                            }
                            // Previous bill data is bound before this check, so a hidden view
                            // still holds the latest valid item.
                            previousBillView.visibility = if (previousBillVisible) View.VISIBLE else View.GONE

                            // Usage link and border
                            viewUsageBorder.visibility = if (isUsageLinkVisible) View.VISIBLE else View.GONE
                            // The link and its border share one flag, so neither shows without the
                            // other.
                            viewUsageLink.visibility = if (isUsageLinkVisible) View.VISIBLE else View.GONE
                        }
                        else -> {
                            // A Right that is not a visible card is shown as loading, with the
                            // card kept hidden.
                            loadingView.visibility = View.VISIBLE
                            cardView.visibility = View.GONE
                        }
                    }
                }
                is Either.Left -> showError(state.a)
            }
        }
    }

    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
