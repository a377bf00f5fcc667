/*
 * Shows a fixed contextual card with paper-free congratulations text, then listens to the
 * navigator's statementRelay stream. Each successful emission opens the account preferences
 * screen. None of the card content comes from the view model: the icon, title, message and both
 * button labels are all set from resources when the view is created, and errors from the stream go
 * to showError.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.ViewModelFragment
import app.mobile.core.extensions.lifecycle.observeOrError
import app.mobile.core.screens.overview.CongratsLorleToViewModel
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class CongratsLorleToFragment : ViewModelFragment() {

    @BindView(R.id.card_view) lateinit var cardView: ContextualCard
    @BindView(R.id.loading_view) lateinit var loadingView: View

    override val layoutId: Int = R.layout.contextual_card_layout
    override val viewModel: CongratsLorleToViewModel by kodein.instance()
    override fun releaseViews() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content is static, so the loading view is hidden and the card is shown right away
        // instead of waiting for data.
        loadingView.visibility = View.GONE
        cardView.visibility = View.VISIBLE
        cardView.icon.setImageResource(R.drawable.ic_paper_free)
        cardView.titleView.setText(R.string.congrats_card_title)
        cardView.messagView.text = getString(R.string.congrats_card_message)

        cardView.primaryButton.setText(R.string.dismiss)
        cardView.secondaryButton.setText(R.string.congrats_card_secondary_button)

        val closeSubject = viewModel.navigator.select { statementRelay }

        observeOrError(closeSubject) {
            when (it) {
                is Either.Right -> {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when an emission arrives, and every Right emission starts a new
                    // AccountPreferencesActivity.
                    val ctx = requireContext()
                    ctx.startActivity(Intent(ctx, AccountPreferencesActivity::class.java))
                }
                is Either.Left -> showError(it.a)
            }
        }
    }
}
