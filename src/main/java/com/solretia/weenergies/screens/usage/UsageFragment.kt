/*
 * Shows the usage content or an empty-state prompt depending on whether the bill list is empty,
 * and scrolls back up when the bill selection changes. All three subscriptions are set up in
 * onViewCreated and read from usageSummaryViewModel, which is resolved through Kodein. In each
 * subscription, a Right result carries the value and a Left result is passed to showError.
 */
package com.solretia.weenergies.screens.usage

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.bill.breakdown.IsEmptyMapper
import app.analytics.observe
import app.common.ButtonStyle
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import app.data.live.PublisherLiveData
import app.data.live.SingleLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.generic.instance
import o.j.q

class UsageFragment : ViewModelFragment() {

    @BindView(R.id.usage_content) lateinit var contentView: View
    @BindView(R.id.usage_empty) lateinit var emptyView: View
    @BindView(R.id.nested_scroll_container) lateinit var scrollContainer: NestedScrollView

    override val layoutId: Int
        get() = R.layout.fragment_usage

    override val statusBarStyle: ButtonStyle
        get() = ButtonStyle.LIGHT
    private val usageSummaryViewModel: UsageSummaryViewModel by instance()
    /**
     * Built once when the fragment is created, with this fragment as its host; it only receives
     * data when the empty-prompt binding emits Parameters.
     */
    private val promptScreenDecorator = PromptScreenViewDecorator(this)

    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = usageSummaryViewModel
        // Flowable.defer means billListFlow is read only when the LiveData is subscribed, not when
        // the factory lambda runs; IsEmptyMapper reduces the bill list to a Boolean.
        val emptyViewVisible = viewModel.getOrCreateBinding("empty view visible") {
            PublisherLiveData(Flowable.defer { viewModel.billListFlow.map(IsEmptyMapper) })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(emptyViewVisible) { result ->
            when (result) {
                is Either.Right -> {
                    val isEmpty = result.b
                    // The two assignments are mirrored so exactly one of contentView and emptyView
                    // is visible, e.g. true gives content GONE and empty VISIBLE.
                    contentView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                }
                is Either.Left -> showError(result.a)
            }
        }

        val emptyViewParameters = viewModel.getOrCreateBinding("Empty view parameters") {
            // Single.defer postpones reading emptyPrompt until subscription, and the Single yields
            // one Parameters value for the prompt.
            SingleLiveData(Single.defer { viewModel.emptyPrompt })
        } as SingleLiveData<UIModelResult<PromptScreenViewDecorator.Parameters>>
        observe(emptyViewParameters) { result ->
            when (result) {
                is Either.Right -> promptScreenDecorator.applyParameters(result.b)
                is Either.Left -> showError(result.a)
            }
        }
        // Scroll back to the top on each event unless already there
        observe(usageSummaryViewModel.events.publishDeferred { billSelectionChanges }) { result ->
            when (result) {
                is Either.Right -> if (scrollContainer.scrollY != 0)
                    scrollContainer.q(View.FOCUS_UP)
                is Either.Left -> showError(result.a)
            }
        }
    }
}
