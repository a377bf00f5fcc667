/*
 * Shows gas leak safety tips as a list of carousels and handles their links. On view creation it
 * builds the carousel adapter, whose learn-more callback resolves the link and shows a leave-app
 * confirmation dialog. It then observes two streams from the outages view model. The first is the
 * tips load, where any tip with an empty title is dropped from its bundle before the bundles are
 * submitted. The second is a text stream whose values are opened as URLs with an ACTION_VIEW
 * intent. Failures on either stream go to showError.
 */
package com.solretia.weenergies.screens.outages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import app.base.BaseViewModel
import app.base.ViewModelFragment
import app.analytics.observe
import app.common.stringOf
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Single
import org.kodein.di.generic.instance
import app.base.ErrorType
import app.outage.report.OutagesViewModel

class GasLeakTipsFragment : ViewModelFragment() {

    @BindView(R.id.gas_leaks_tips_recycler)
    lateinit var gasLeaksTipsRecycler: RecyclerView

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_gas_leak_tips

    override val viewModel: OutagesViewModel by instance()
    private var tipsAdapter: GasLeakTipsCarouselAdapter? = null

    val refreshViewModel: OutagesViewModel
        get() = viewModel

    override fun releaseViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for confirmation before leaving the app for the tip's link
        tipsAdapter = GasLeakTipsCarouselAdapter { link ->
            val url = link.resolve(requireContext())
            val context = requireContext()
            // Title and message each take the short company name as a format argument. All four
            // texts are resolved to strings here and passed to the dialog under the keys title,
            // message, positive and negative.
            val title = ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short))
            val message = ResourceText(R.string.leave_app_dialog_message, ResourceText(R.string.company_name_short))
            val positive = ResourceText(R.string.leave_app_dialog_positive)
            val negative = ResourceText(R.string.leave_app_dialog_negative)
            val dialog = ConfirmDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("title", context.stringOf(title))
                putString("message", context.stringOf(message))
                putString("positive", context.stringOf(positive))
                putString("negative", context.stringOf(negative))
            }
            // The positive-click stream is subscribed before the dialog is shown.
            // ExternalLinkConsumer receives this fragment and the url resolved above.
            dialog.positiveClicks.subscribe(ExternalLinkConsumer(this@GasLeakTipsFragment, url))
            dialog.show(parentFragmentManager, "Launch Browser")
        }
        gasLeaksTipsRecycler.adapter = tipsAdapter
        gasLeaksTipsRecycler.isNestedScrollingEnabled = false

        with(refreshViewModel) {
            // The binding is looked up by the key "Gas Leaks Tips" with TipsLiveDataFactory as its
            // source. The result is cast to the SingleLiveData type that this factory builds.
            observe(getOrCreateBinding("Gas Leaks Tips", TipsLiveDataFactory(this))
                    as SingleLiveData<Either<ErrorType, List<GasLeakTipBundle>>>) {
                when (it) {
                    is Either.Right -> {
                        // Each bundle keeps its title but only the tips whose title resolves to
                        // non-empty text. A bundle with one tip titled "Smell gas" and one
                        // untitled tip keeps one tip, and a bundle left with no tips is still
                        // submitted.
                        val tips = it.b.map {
                            GasLeakTipBundle(
                                    it.title,
                                    it.tips.filter {
                                        TextUtils.isEmpty(it.title.resolve(requireContext())).not()
                                    })
                        }
                        tipsAdapter?.submitList(tips)
                    }
                    is Either.Left -> showError(it.a)
                }
            }
            // TipsStateSelector picks textSubject from the view model's subjects. Each Right value
            // is parsed as a URI and opened with ACTION_VIEW.
            observe(state.getFromState(TipsStateSelector)) {
                when (it) {
                    is Either.Right -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.b))
                        startActivity(intent)
                    }
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }

    /**
     * Single.defer waits until subscription before calling getTipsInfo, so each subscription
     * starts its own request. The view model must be an OutagesViewModel or the cast throws, and
     * every failure is replaced by ErrorType.GeneralError.
     */
    private class TipsLiveDataFactory(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> {
            val single = Single.defer {
                (viewModel as OutagesViewModel).outageDataStore.getTipsInfo()
                        .map { result -> result.mapLeft { ErrorType.GeneralError } }
            }
            return SingleLiveData(single)
        }
    }

    private object TipsStateSelector : (OutagesViewModel.OutageSubjects) -> y.b.a<Either<ErrorType, String>> {
        override fun invoke(subjects: OutagesViewModel.OutageSubjects): y.b.a<Either<ErrorType, String>> =
                subjects.textSubject

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
