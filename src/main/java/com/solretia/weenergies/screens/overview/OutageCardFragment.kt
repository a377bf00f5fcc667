/*
 * Fills an outage status card from OutageCardViewModel and links to outage notification settings.
 * Each resume asks the view model's refresher for new data. Every emission of cardState rewrites
 * all texts, the progress bar and the visibility of the optional question, divider and secondary
 * button. A separate relay stream opens the outage notifications screen on success, and both
 * streams send Left errors to showError.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.ViewModelFragment
import app.common.ResourceText
import app.overview.cards.OutageCardViewModel
import app.analytics.observeResult
import app.common.resolveString
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.OutageProgressBar
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class OutageCardFragment : ViewModelFragment() {

    @BindView(R.id.card_subtitle)
    lateinit var lastUpdateTime: TextView

    @BindView(R.id.field_divider)
    lateinit var buttonDivider: View

    @BindView(R.id.card_message)
    lateinit var estimatedTime: HtmlTextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: OutageProgressBar

    @BindView(R.id.primary_cta)
    lateinit var primaryButton: TextView

    @BindView(R.id.card_question)
    lateinit var notificationQuestion: TextView

    @BindView(R.id.secondary_cta)
    lateinit var secondaryButton: TextView


    override val layoutId: Int = R.layout.outage_card_layout

    override val viewModel: OutageCardViewModel by kodein.instance()

    /** The view model, under the name the card's primary action reaches it by. */
    val refreshViewModel: OutageCardViewModel get() = viewModel

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so the card is requested again whenever
        // the user returns to this screen.
        viewModel.refresher.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult(viewModel.cardState) {
            when (it) {
                is Either.Right -> {
                    val model = it.b

                    // Every field is set on each emission, so no text from an earlier state
                    // lingers.
                    lastUpdateTime.text = resolveString(model.lastUpdate)
                    estimatedTime.text = resolveString(model.estimatedRestorationTime)
                    primaryButton.text = resolveString(model.primaryButtonText)
                    // First progress state resets the bar, the second marks it as awaiting assignment
                    when (model.progress.ordinal) {
                        // This matches on the enum's ordinal, so it depends on the declaration
                        // order of the progress type. Ordinals above 1 match no branch and leave
                        // the bar as it was.
                        0 -> {
                            progressBar.showAwaitingAssignment()
                        }
                        1 -> {
                            progressBar.setProgressTwo(ResourceText(R.string.outage_awaiting_assignment))
                        }
                    }
                    // A null notificationText clears the text, and the next lines hide the
                    // question; for example, null gives "" and View.GONE.
                    notificationQuestion.text = model.notificationText?.let { resolveString(it) } ?: ""
                    secondaryButton.text = model.secondaryButtonText?.let { resolveString(it) } ?: ""
                    notificationQuestion.visibility = if (model.notificationText != null) View.VISIBLE else View.GONE
                    // The divider and the secondary button share one condition, so the divider
                    // only appears alongside a secondary action.
                    buttonDivider.visibility = if (model.secondaryButtonText != null) View.VISIBLE else View.GONE
                    secondaryButton.visibility = if (model.secondaryButtonText != null) View.VISIBLE else View.GONE
                }
                is Either.Left -> showError(it.a)
            }
        }
        // Only a Right emission navigates, and the relay's value itself is never read.
        observeResult(viewModel.cardStateRelay.select { billHistoryRelay }) {
            when (it) {
                is Either.Right -> {
                    startActivity(Intent(context, NotificationsOutagesActivity::class.java))
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    /**
     * The body is empty, so no view references are dropped here.
     */
    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
