/*
 * Shows a card comparing dollar usage against a dollar limit. It builds a live stream of alert
 * state for the selected account through the view model. Each successful emission swaps the
 * loading placeholder for the card and hands the state to one of three card actions. A second
 * observer opens the billing and payments notification settings screen when the view model's
 * openGoalsEnergyPortal event succeeds. Failures from either stream go to showError. The card
 * actions receive the fragment itself, so they work through its bound view fields.
 */
package com.solretia.weenergies.screens.usage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.ErrorType
import app.base.ViewModelFragment
import app.account.data.selectedAccountFlow
import app.data.live.PublisherLiveData
import app.ui.legend.AlertCardState
import app.ui.legend.ChartAccessibilityDelegate
import app.ui.legend.DollarAlertCardState
import app.ui.legend.DollarAlertErrorHandler
import app.ui.legend.DollarAlertStateMapper
import app.ui.legend.DollarLimitAlertCardViewModel
import app.ui.legend.DollarLimitCardBinder
import app.ui.legend.EmptyAlertCardAction
import app.ui.legend.EmptyAlertState
import app.ui.legend.HiddenAlertState
import app.ui.legend.HideAlertCardAction
import app.utils.extensions.observeLiveData
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsBillingsAndPaymentsActivity
import com.solretia.weenergies.view.DollarLimitBarView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import r.a.Rx.G
import r.a.Rx.j
import r.a.Rx.v

class DollarLimitAlertCardFragment : ViewModelFragment() {
    override val layoutId: Int = R.layout.fragment_dollar_limit_alert

    override val viewModel: DollarLimitAlertCardViewModel by kodein.instance()

    @BindView(R.id.card_group) lateinit var cardView: View
    @BindView(R.id.card_loading) lateinit var loadingView: View
    @BindView(R.id.card_progress) lateinit var progressView: DollarLimitBarView
    @BindView(R.id.card_message) lateinit var messageView: TextView
    @BindView(R.id.card_max_limit) lateinit var maxView: TextView
    @BindView(R.id.card_progress_max) lateinit var maxAmountView: TextView
    @BindView(R.id.card_progress_used) lateinit var usedAmountView: TextView
    @BindView(R.id.view_usage_cta) lateinit var viewUsageCta: TextView
    @BindView(R.id.cta_separator) lateinit var ctaSeparator: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The custom delegate goes on the progress bar only, not on the surrounding card.
        progressView.accessibilityDelegate = ChartAccessibilityDelegate()

        // The alert stream is cached by key in the view model and only subscribed when observed.
        val model = viewModel
        // The factory lambda supplies the binding for this key, and the cast assumes whatever is
        // stored under the key has this element type. Flowable.defer postpones building the
        // account chain until a subscriber arrives, so each subscription starts from the current
        // selected-account flow.
        val alertMessage = model.getOrCreateBinding("Dollar alert message") {
            PublisherLiveData(Flowable.defer {
                model.billDataStore.selectedAccountFlow().j().G(DollarAlertStateMapper(model)).v(DollarAlertErrorHandler)
            })
        } as PublisherLiveData<Either<ErrorType, AlertCardState>>

        observeLiveData(alertMessage) { result ->
            when (result) {
                is Either.Right -> {
                    // In Arrow's Either, b is the Right value and a is the Left value.
                    val alert = result.b
                    // Loading is hidden and the card revealed before any action runs, even for
                    // HiddenAlertState, so the action's own visibility changes win.
                    loadingView.visibility = View.GONE
                    cardView.visibility = View.VISIBLE

                    // The when has no else branch, so it compiles only if these three types cover
                    // every AlertCardState subtype. A new state type needs a branch here. Each
                    // branch yields a () -> Unit that is invoked at once below.
                    val bindCard: () -> Unit = when (alert) {
                        is HiddenAlertState -> HideAlertCardAction(this)
                        is DollarAlertCardState -> DollarLimitCardBinder(this, alert)
                        is EmptyAlertState -> EmptyAlertCardAction(this)
                    }
                    bindCard()
                }
                is Either.Left -> showError(result.a)
            }
        }

        // A Right value only triggers navigation; its payload is ignored.
        observeLiveData(viewModel.events.select { openGoalsEnergyPortal }) { result ->
            when (result) {
                is Either.Right -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, NotificationsBillingsAndPaymentsActivity::class.java))
                }
                is Either.Left -> showError(result.a)
            }
        }
    }
}
