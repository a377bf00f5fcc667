/*
 * Shows one contextual card driven by ContextualCardViewModel and opens notification settings
 * screens when the view model signals them. The result stream either fills the card from a
 * VisibleContextualCardUi, which is kept so the card's actions can read it through card, or swaps
 * back to the loading view on HidePaymentOptionsAction. Three subject streams, picked from
 * viewModel.subjects, each start a different notifications activity on success, and every stream
 * sends its Left errors to showError.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.ViewModelFragment
import app.overview.cards.ContextualCardViewModel
import app.overview.cards.HidePaymentOptionsAction
import app.overview.cards.VisibleContextualCardUi
import app.analytics.observeResult
import app.common.resolveText
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsUsageActivity
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class ContextualCardFragment : ViewModelFragment() {
    @BindView(R.id.card_group)
    lateinit var cardView: ContextualCard

    @BindView(R.id.card_loading)
    lateinit var loadingView: View

    override val layoutId: Int = R.layout.contextual_card_layout
    /**
     * Null until the first VisibleContextualCardUi arrives, and card dereferences it with !!, so
     * reading card before then throws.
     */
    private var cardModel: VisibleContextualCardUi? = null

    override val viewModel: ContextualCardViewModel by kodein.instance()

    /** The view model, under the name the card's actions reach it by. */
    val refreshViewModel: ContextualCardViewModel get() = viewModel

    /** The card shown now, which the card's actions select or dismiss. */
    val card: VisibleContextualCardUi get() = cardModel!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult(viewModel.result) {
            when (it) {
                is Either.Right -> {
                    // Result types other than the two matched here are ignored, which leaves both
                    // views as they were.
                    when (val model = it.b) {
                        is VisibleContextualCardUi -> {
                            // Stored before the views are filled, so the card's actions see the
                            // same model that is on screen.
                            cardModel = model
                            loadingView.visibility = View.GONE
                            cardView.visibility = View.VISIBLE
                            cardView.icon.setImageResource(model.iconId)
                            cardView.titleView.setText(model.title)
                            // The message goes through resolveText on the card view, while the
                            // title and button texts use setText directly.
                            cardView.messagView.text = cardView.resolveText(model.message)
                            cardView.primaryButton.setText(model.primaryButtonText)
                            cardView.secondaryButton.setText(model.secondaryButtonText)
                        }
                        is HidePaymentOptionsAction -> {
                            // This shows the loading view again, but cardModel keeps the last
                            // visible model, so card still returns it while the card is hidden.
                            loadingView.visibility = View.VISIBLE
                            cardView.visibility = View.GONE
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
        val subjects = viewModel.subjects
        // Each subject only leads to navigation or an error: general alerts open the landing
        // screen, and outage and usage alerts open their own screens.
        observeResult(subjects.select { generalAlertSubject }) {
            when (it) {
                is Either.Right -> startActivity(Intent(requireActivity(), NotificationsLandingActivity::class.java))
                is Either.Left -> showError(it.a)
            }
        }
        observeResult(subjects.select { outageAlertSubject }) {
            when(it) {
                is Either.Right -> NotificationsOutagesActivity.start(requireActivity())
                is Either.Left -> showError(it.a)
            }
        }
        observeResult(subjects.select { usageAlertSubject }) {
            when(it) {
                is Either.Right -> {
                    val context = requireActivity()
                    context.startActivity(Intent(context, NotificationsUsageActivity::class.java))
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    /**
     * The body is empty, so this fragment releases no view references of its own here.
     */
    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
