/*
 * Drives the fuses-and-breakers check step of the outage report. The arguments carry a
 * typeConfirmation LightingLevel. BRIGHT_DIM and PARTIAL each set their own description and yes/no
 * texts, plus a PrimaryCtaClickListener in mode 0 or 1. The progress row marks steps one and two
 * as reached. The primary button starts disabled, and the TriState selection stream from
 * SelectionPublisherSupplier checks the matching radio button. That stream enables the button once
 * an answer exists. Clicks go through PrimaryCtaClickListener, which casts its target back to this
 * fragment and reads its viewModel.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import app.analytics.CollectionUtils
import app.base.ViewModelFragment
import app.data.live.PublisherLiveData
import app.outage.report.LightingLevel
import app.outage.report.ReportOutageViewModel
import app.outage.report.TriState
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import t.w.y.b.o0.m.k1.c
import y.a.a.h0
import p.b.d
import y.a.a.a
import app.base.ErrorType

class OutageReportCheckFusesBreakersFragment : ViewModelFragment() {

    // Resolved from the dependency container by its type token
    override val viewModel: ReportOutageViewModel by c.d(this, h0.a(ReportOutageViewModelKey().a), null)

    override val layoutId: Int = R.layout.fragment_outage_report_check_fuses_breakers
    val refreshViewModel get() = viewModel

    @BindView(R.id.primary_cta)
    lateinit var primaryCta: Button

    @BindView(R.id.fragment_description)
    lateinit var fragmentDescription: TextView

    @BindView(R.id.yes_radio_button)
    lateinit var yesRadioButton: RadioButton

    @BindView(R.id.no_radio_button)
    lateinit var noRadioButton: RadioButton

    @BindView(R.id.progressOne)
    lateinit var progressOne: View

    @BindView(R.id.progressOneText)
    lateinit var progressOneText: TextView

    @BindView(R.id.progressTwo)
    lateinit var progressTwo: View

    @BindView(R.id.progressTwoText)
    lateinit var progressTwoText: TextView

    @BindView(R.id.progressThree)
    lateinit var progressThree: View

    @BindView(R.id.progressThreeText)
    lateinit var progressThreeText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val bundle = requireArguments()

        // A null or unlisted value matches no branch. The texts then keep their layout defaults,
        // and primaryCta gets no click listener at all.
        when (bundle["typeConfirmation"]) {
            LightingLevel.BRIGHT_DIM -> {
                fragmentDescription.text =
                    getString(R.string.outage_report_bright_lights_description)
                // Mode 0 makes the listener map the processor's value through
                // OutageTabsStateMapper and pass it to ResultConsumer.
                primaryCta.setOnClickListener(PrimaryCtaClickListener(0, this@OutageReportCheckFusesBreakersFragment))
                yesRadioButton.text =
                    getString(R.string.outage_report_bright_lights_checking_your_fuses_yes_option)
                noRadioButton.text =
                    getString(R.string.outage_report_bright_lights_checking_your_fuses_no_option)
            }
            LightingLevel.PARTIAL -> {
                fragmentDescription.text = getString(R.string.outage_report_partial_outage_description)
                // Mode 1 routes the same processor through ResultMapper and StatusResultHandler
                // instead.
                primaryCta.setOnClickListener(PrimaryCtaClickListener(1, this@OutageReportCheckFusesBreakersFragment))
                yesRadioButton.text =
                    getString(R.string.outage_report_some_lights_checking_your_fuses_yes_option)
                noRadioButton.text =
                    getString(R.string.outage_report_some_lights_checking_your_fuses_no_option)
            }
        }

        // Step one stays activated with its label disabled. Only step two has both flags set, and
        // step three has neither.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = true
        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        // The button stays disabled until the selection stream reports YES or NO, so it cannot be
        // pressed before an answer exists.
        primaryCta.isEnabled = false

        // The binding's value is cast to carry TriState results; SelectionPublisherSupplier fills
        // it from checkFusesBreakersUi.
        viewModel.let { vm ->
            CollectionUtils.observeResult(
                this,
                vm.getOrCreateBinding(
                    "Check Fuses Breakers selected",
                    SelectionPublisherSupplier(vm)
                ) as PublisherLiveData<Either<ErrorType, TriState>>
            ) {
                when (it) {
                    is Either.Left -> showError(it.a)
                    is Either.Right -> {
                        // Each emission rewrites both radio buttons. YES checks yes and unchecks
                        // no, and NONE unchecks both.
                        yesRadioButton.isChecked = it.b == TriState.YES
                        noRadioButton.isChecked = it.b == TriState.NO
                        // NONE leaves the button as it is. Nothing here disables it again, so once
                        // a YES or NO has arrived it stays enabled for this view.
                        if (it.b != TriState.NONE) {
                            primaryCta.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
