/*
 * Prompt screen shown when the last four digits are missing. It publishes one fixed set of
 * PromptScreenViewDecorator parameters through the injected AccountSetupViewModel. On success it
 * wires the toolbar back navigation and then applies those parameters to the shared prompt layout,
 * and a failure goes to showError.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.os.Bundle
import android.view.View
import app.base.ViewModelFragment
import app.base.uiModelSuccess
import app.common.ResourceText
import com.solretia.weenergies.utils.StatusBarStyle
import app.onboarding.account.AccountSetupViewModel
import app.analytics.observe
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

/**
 * Prompt screen shown when the last four digits of the SSN/FEIN are missing
 */
class LastFourMissingFragment : ViewModelFragment() {
    override val layoutId = R.layout.base_prompt_screen
    override val statusBarStyle = StatusBarStyle.LIGHT
    private val accountSetupViewModel: AccountSetupViewModel by instance()

    /**
     * Built once at field initialisation with this fragment, and reused for every emission.
     */
    private val promptScreenDecorator: PromptScreenViewDecorator =
        PromptScreenViewDecorator(this)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Flowable.just with uiModelSuccess emits a single success, so in normal use the fold
        // takes its success branch.
        observe(accountSetupViewModel.publisherLiveData("Last four missing prompt parameters") {
            // The header text id is supplied, but headerVisibility GONE keeps the header hidden.
            Flowable.just(
                PromptScreenViewDecorator.Parameters(
                    illustrationId = R.drawable.ic_missing_lastfour,
                    headerTextId = R.string.lastfour_missing_header,
                    headerVisibility = View.GONE,
                    bodyTextResource = ResourceText(R.string.lastfour_ssn_fein_missing_message),
                    primaryButtonTextId = R.string.lastfour_ssn_fein_missing_button
                ).uiModelSuccess
            )
        }) { result ->
            result.fold({ showError(it) }, { parameters ->
                promptScreenDecorator.apply {
                    // Set the toolbar click listener to back button click
                    toolbar.setNavigationOnClickListener {
                        // The toolbar's navigation icon follows the activity's normal back
                        // handling.
                        requireActivity().onBackPressed()
                    }
                    // Runs after the listener is set, so the decorator fills in the layout from
                    // the parameters last.
                    applyParameters(parameters)
                }
            })
        }
    }
}
