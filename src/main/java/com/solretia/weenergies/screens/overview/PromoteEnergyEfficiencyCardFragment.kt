/*
 * Fills a contextual card with energy-saving content and, when the view model asks, confirms with
 * the user before opening a web page outside the app. After the view is created, the fragment
 * observes three view-model sources. Message requests open a resolved text as a URI, refresh
 * requests show the confirm dialog, and a cached card binding fills the card's views. The dialog
 * is built lazily once per fragment. On every dismissal it may push a URL text back into the
 * message stream, then restarts the card-state pipeline. Any Left value from these sources goes to
 * showError.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import app.base.ErrorType
import app.base.ViewModelFragment
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import app.data.live.PublisherLiveData
import app.overview.cards.EnergyCardUpdateMapper
import app.overview.cards.EnergyEfficiencyCardUi
import app.overview.cards.EnergyEfficiencyCardViewModel
import app.overview.cards.RefreshOnComplete
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import p.b.i
import p.b.c
import p.b.d
import p.b.value
import r.a.Rx.c
import r.a.Rx.k
import r.a.Rx.q

class PromoteEnergyEfficiencyCardFragment : ViewModelFragment() {

    @BindView(R.id.card_group)
    internal lateinit var cardView: ContextualCard
    @BindView(R.id.card_loading)
    internal lateinit var loadingView: View

    override val layoutId: Int = R.layout.contextual_card_layout

    override val viewModel: EnergyEfficiencyCardViewModel by kodein.instance()

    // Asks before leaving the app; the card state is refreshed whatever the answer.
    private val leaveAppDialog = lazy {
        ConfirmDialogFragment.newInstance(
            requireContext(),
            ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short)),
            ResourceText(R.string.leave_app_dialog_message, ResourceText(R.string.company_name_short)),
            ResourceText(R.string.leave_app_dialog_positive),
            ResourceText(R.string.leave_app_dialog_negative)
        ).apply {
            // Because the dialog is lazy, this subscription is made once per fragment instance and
            // runs on each dismissal.
            dismissEvents.subscribe { confirmed ->
                val model = this@PromoteEnergyEfficiencyCardFragment.viewModel
                if (confirmed) {
                    // A confirmed answer feeds the message stream observed in onViewCreated, which
                    // turns this URL text into an ACTION_VIEW intent.
                    model.events.messageRequests.onNext(Either.Right(ResourceText(R.string.ways_to_save_url)))
                }
                // The disposable goes into the view model's own composite rather than the
                // fragment's. The chain is given the model through both EnergyCardUpdateMapper and
                // RefreshOnComplete.
                model.disposables += model.cardStateSubject
                    .q()
                    .k(EnergyCardUpdateMapper(model))
                    .c(RefreshOnComplete(model))
                    .subscribe()
            }
        }
    }

    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading placeholder is hidden at once, so the card shows with its layout defaults
        // until the first Right value arrives.
        loadingView.visibility = View.GONE
        cardView.visibility = View.VISIBLE

        viewModel.events.run {
            observe(publishDeferred { messageRequests }) { result ->
                when (result) {
                    is Either.Right -> {
                        // The resolved text must be a full URI for ACTION_VIEW to find a handler.
                        val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(resolveText(result.i)))
                        startActivity(launchIntent)
                    }
                    is Either.Left -> showError(result.i)
                }
            }
            observe(publishDeferred { refreshRequests }) { result ->
                when (result) {
                    is Either.Right -> {
                        // Each Right shows the same dialog instance under the tag "Launch
                        // Browser".
                        leaveAppDialog.value.show(requireActivity().supportFragmentManager, "Launch Browser")
                    }
                    is Either.Left -> showError(result.i)
                }
            }
        }

        // The tinted drawable is built once and reused for every card update. If getDrawable
        // returns null, the primary button gets no end icon.
        val primaryIcon = requireActivity().getDrawable(R.drawable.ic_leave_app)?.apply {
            setTint(ContextCompat.getColor(requireActivity(), R.color.blue))
        }

        // Live data cached in the view model under this key, fed by its publisher.
        val model = viewModel
        // The key is used as written, including its trailing space.
        val cardData = model.getOrCreateBinding("UI energy efficiency card ") {
            // Flowable.defer delays the call to observeCardStates until the live data subscribes,
            // and repeats it for each new subscription.
            PublisherLiveData(Flowable.defer { model.observeCardStates() })
        } as PublisherLiveData<Either<ErrorType, p.b.p<EnergyEfficiencyCardUi>>>

        observe(cardData) { result ->
            when (result) {
                is Either.Right -> result.i.d()?.let { card ->
                    cardView.run {
                        icon.setImageResource(card.iconId)
                        titleView.setText(card.title)
                        messagView.setText(card.message)
                        secondaryButton.setText(card.secondaryButton)
                        primaryButton.setText(card.primaryButton)
                        // The padding value is in pixels, not dp.
                        primaryButton.compoundDrawablePadding = 20
                        // Only the end slot is set, which clears any start, top or bottom
                        // drawables on the button.
                        primaryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, primaryIcon, null)
                    }
                }
                is Either.Left -> showError(result.i)
            }
        }
    }
}
