/*
 * Runs the personal-info step of an outage report. On view creation it lights only the first
 * progress step, ties the call-me switch to the view model's hasPendingUpload flag and attaches a
 * phone watcher to the number field. It then shows the account nickname, the call-me opt-in and
 * the formatted phone number from view-model live data. It also listens to two deferred streams
 * from viewModel.subjects, and any Left from either of them goes through updateValidationState.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import app.base.ErrorMessageState
import app.base.UiModelResults
import app.base.ViewModelFragment
import app.client.core.extensions.general.addInputWatcher
import app.analytics.combiner
import app.client.core.extensions.general.publish
import app.client.core.extensions.general.publishIfContent
import com.solretia.weenergies.ui.extensions.setResourceText
import app.client.core.extensions.general.subscribeAndLive
import app.outage.report.AccountKeyNameFinder
import app.outage.report.ReportOutageViewModel
import app.outage.report.ResultMessageMapper
import app.common.InputWatchers
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import r.a.Rx.u
import r.a.Rx.v
import app.base.ErrorType

/**
 * Outage report personal info
 */
class OutageReportPersonalInfoFragment: ViewModelFragment() {

    @BindView(R.id.location_text) lateinit var locationText: TextView
    @BindView(R.id.phone_number_input) lateinit var phoneNumberEditText: EditText
    @BindView(R.id.phone_number_invalid_input) lateinit var invalidNumberInlineError: TextView
    @BindView(R.id.call_me_updates_switch) lateinit var callMeSwitch: SwitchCompat
    @BindView(R.id.primary_cta) lateinit var primaryCTA: Button

    @BindView(R.id.progress_one) lateinit var progressOne: View
    @BindView(R.id.progress_one_text) lateinit var progressOneText: TextView
    @BindView(R.id.progress_two) lateinit var progressTwo: View
    @BindView(R.id.progress_two_text) lateinit var progressTwoText: TextView
    @BindView(R.id.progress_three) lateinit var progressThree: View
    @BindView(R.id.progress_three_text) lateinit var progressThreeText: TextView
    @BindView(R.id.phone_number_line) lateinit var phoneNumberLine: View

    override val layoutId: Int = R.layout.fragment_outage_report_personal_info
    override val viewModel: ReportOutageViewModel by instance()
    val refreshViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Of the three step indicators, only the first is activated and its label enabled; the
        // other two stay off.
        progressOne.isActivated = true
        progressOneText.isEnabled = true
        progressTwo.isActivated = false
        progressTwoText.isEnabled = false
        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        // Each toggle writes isChecked straight into viewModel.hasPendingUpload, and nothing else
        // reacts to it here.
        callMeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.hasPendingUpload = isChecked
        }

        // InputWatchers.phoneAreaCode is applied while the user types, so the text read back may
        // differ from the raw keystrokes.
        phoneNumberEditText.addInputWatcher(InputWatchers.phoneAreaCode)

        // Each new emission from either the current account or the account list re-runs
        // AccountKeyNameFinder through Either.combiner on the latest pair. The result is mapped by
        // ResultMessageMapper, and the loading spinner is tied in through subscribeAndLive.
        val accountLabelLiveData = viewModel.partialLiveData("Current account nickname") {
            Flowable.combineLatest(
                    accountsDataStore.currentAccount().u(),
                    accountsDataStore.accounts(),
                    Either.combiner(AccountKeyNameFinder)
            ).v(ResultMessageMapper).subscribeAndLive(loadingSpinnerViewModel)
        }
        // A Right value carries the nickname text for locationText. A Left value is passed to the
        // fragment's own showError.
        publish(accountLabelLiveData) {
            when (it) {
                // Display the account nickname
                is Either.Right -> locationText.text = it.b

                is Either.Left -> {
                    this@OutageReportPersonalInfoFragment.showError(it.a)
                }
            }
        }

        // Setting isChecked from the loaded value fires the switch listener above whenever the
        // state actually changes. So restoring an opted-in value of true also sets
        // hasPendingUpload to true.
        publish(viewModel.partialLiveData(key = "hasCallmeUpdates") { hasCallMeUpdates }) {
            when (it) {
                // Display if the customer opted in for callme alerts
                is Either.Right -> callMeSwitch.isChecked = it.b

                is Either.Left -> showError(it.a)
            }
        }

        // A null result is skipped by the let, so the field keeps whatever the user typed.
        publishIfContent(viewModel.partialMaybeLiveData("Phone number formatted") { formattedPhoneNumber }) {
            it?.let { result ->
                when (result) {
                    is Either.Right -> phoneNumberEditText.setResourceText(result.b)
                    is Either.Left -> showError(result.a)
                }
            }
        }

        val subjects = viewModel.subjects
        // A Right value from loadingDeferred needs no UI change. Only a Left value updates the
        // validation state.
        publish(subjects.select { loadingDeferred }) {
            when (it) {
                is Either.Right -> {

                }

                is Either.Left -> {
                    updateValidationState(it.a)
                }
            }
        }
        // A Right value means the number passed. The inline error is cleared and the button
        // reactivated first, and only then is a unit result pushed into loadingSubject.
        publish(subjects.select { navigationDeferred }) {
            when (it) {
                is Either.Right -> {
                    // Not active, no error text
                    phoneNumberLine.isActivated = false
                    invalidNumberInlineError.isVisible = false
                    primaryCTA.isActivated = true

                    viewModel.subjects.loadingSubject.onNext(UiModelResults.unitResult)
                }

                is Either.Left -> {
                    updateValidationState(it.a)
                }
            }
        }
    }

    // An invalid phone number is shown inline, any other error goes to the common error handling
    private fun updateValidationState(error: ErrorType) {
        // An ErrorMessageState is treated as an invalid number. The line is highlighted, the
        // inline text is shown and the button is deactivated, with no general error display.
        if (error is ErrorMessageState) {
            phoneNumberLine.isActivated = true
            invalidNumberInlineError.isVisible = true
            primaryCTA.isActivated = false
        } else {
            // Other errors first reset the inline invalid-number state, so a stale hint is not
            // left beside an unrelated error, and then go to showError.
            phoneNumberLine.isActivated = false
            invalidNumberInlineError.isVisible = false
            primaryCTA.isActivated = true
            showError(error)
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
