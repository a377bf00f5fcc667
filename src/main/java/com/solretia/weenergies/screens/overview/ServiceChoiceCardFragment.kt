/*
 * Shows a contextual card whose content comes from the view model, and opens ServiceChoiceActivity
 * when the view model's refresh signal emits a Right value. Card data comes from a live-data
 * binding cached in the view model under "UI card". That binding wraps a deferred call to
 * observeCanShowCard. Each Right whose value passes through d() fills the card's icon, title,
 * message and both button labels. Left values from either source go to showError.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import app.analytics.observe
import app.base.ErrorType
import app.base.ViewModelFragment
import app.data.live.PublisherLiveData
import app.overview.cards.ServiceChoiceCardUi
import app.overview.cards.ServiceChoiceCardViewModel
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import p.b.i
import p.b.d

class ServiceChoiceCardFragment: ViewModelFragment() {

    @BindView(R.id.card_group)
    internal lateinit var cardView: ContextualCard
    @BindView(R.id.card_loading)
    internal lateinit var loadingView: View

    override val layoutId: Int = R.layout.contextual_card_layout

    override val viewModel: ServiceChoiceCardViewModel by kodein.instance()

    /**
     * The base fragment reads this flag. Here it is turned off.
     */
    override val isRefreshEnabled = false

    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView.visibility = View.GONE
        // The card is made visible before any data arrives, so it shows layout defaults until the
        // first Right value.
        cardView.visibility = View.VISIBLE

        // Live data cached in the view model under this key, fed by its publisher.
        val model = viewModel
        val cardData = model.getOrCreateBinding("UI card") {
            // Deferring means observeCanShowCard runs only when the live data subscribes, and runs
            // again for each new subscription.
            PublisherLiveData(Flowable.defer { model.observeCanShowCard() })
        } as PublisherLiveData<Either<ErrorType, p.b.p<ServiceChoiceCardUi>>>

        observe(cardData) { result ->
            when (result) {
                is Either.Right -> result.i.d()?.let { card ->
                    cardView.run {
                        icon.setImageResource(card.iconId)
                        titleView.setText(card.title)
                        messagView.setText(card.message)
                        // Unlike the energy efficiency card, this card puts no icon or padding on
                        // the primary button.
                        primaryButton.setText(card.primaryButton)
                        secondaryButton.setText(card.secondaryButton)
                    }
                }
                is Either.Left -> showError(result.i)
            }
        }

        // The refresh signal is used here as a navigation trigger. Every Right launches the
        // activity again, so repeated emissions open it repeatedly.
        observe(viewModel.signals.select { refreshSubject }) { result ->
            when (result) {
                is Either.Right -> ServiceChoiceActivity.launch(requireContext())
                is Either.Left -> showError(result.i)
            }
        }
    }
}
