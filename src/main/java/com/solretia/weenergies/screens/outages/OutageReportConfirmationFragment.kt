/*
 * Shows the last step of an outage report, setting the title and subtitle from the LightingLevel
 * passed as "typeConfirmation". For BRIGHT_DIM, the emergency number in the subtitle is bound so
 * that using it asks the injected ReportOutageViewModel to select an emergency type. An observer
 * then opens a SupportCallDialogFragment or shows the error.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import butterknife.BindView
import app.base.ViewModelFragment
import app.chart.SupportCallDialogFragment
import app.common.ResourceText
import com.solretia.weenergies.common.bind
import app.analytics.observe
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import arrow.core.Either
import p.b.i

class OutageReportConfirmationFragment : ViewModelFragment() {

    @BindView(R.id.fragmentTitle)
    lateinit var fragmentTitle: TextView
    @BindView(R.id.fragmentSubtitle)
    lateinit var fragmentSubtitle: TextView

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

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_outage_report_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle. A bundle without
        // "typeConfirmation" gives null, which matches no branch and leaves the layout's own title
        // and subtitle in place.
        val args = requireArguments()
        when (args.get("typeConfirmation")) {
            LightingLevel.ALL_LIGHTS -> {
                fragmentTitle.text = this.getString(R.string.outage_status_reported_title)
                fragmentSubtitle.text = this.getString(R.string.outage_report_confirmation_description)
            }
            LightingLevel.PARTIAL -> {
                fragmentTitle.text = this.getString(R.string.apptentive_thank_you)
                fragmentSubtitle.text = this.getString(R.string.outage_report_partial_outage_confirm)
            }
            LightingLevel.BRIGHT_DIM -> {
                fragmentTitle.text = this.getString(R.string.apptentive_thank_you)
                fragmentSubtitle.bind(ResourceText(R.string.outage_report_yes_checking_fuses_breakers, *arrayOf<Any>(
                    this.getString(R.string.electric_emergency_phone_number)
                )), R.string.electric_emergency_phone_number
                ) {
                    // The tap only asks the view model to select an emergency type; the dialog
                    // appears later, through the observer below.
                    post({ reportOutageViewModel.selectEmergencyType() })
                }

                // Shows the emergency call dialog for the selected emergency type, or the error
                observe(reportOutageViewModel.subjects.select { emergencyTypeSubject }) {
                    // This observer is registered only for BRIGHT_DIM, so the other levels never
                    // open the call dialog. Each Right value that arrives opens a new dialog under
                    // the "ELECTRIC EMERGENCY" tag.
                    when (it) {
                        is Either.Right -> {
                            SupportCallDialogFragment.newInstance(it.i)
                                .show(parentFragmentManager, "ELECTRIC EMERGENCY")
                        }
                        is Either.Left -> showError(it.i)
                    }
                }
            }
        }
        // Runs for every level, including unmatched ones: all three step indicators are activated,
        // but only the third label is enabled and the first two are disabled.
        progressOne.isActivated = true
        progressOneText.setEnabled(false)
        progressTwo.isActivated = true
        progressTwoText.setEnabled(false)
        progressThree.isActivated = true
        progressThreeText.setEnabled(true)
    }

    override fun releaseViews() {
        // No-op
    }
    /**
     * Resolved lazily through Kodein, so it is first looked up when the tap or the observer
     * touches it; refreshViewModel returns this same object.
     */
    private val reportOutageViewModel by instance<ReportOutageViewModel>()
    val refreshViewModel get() = reportOutageViewModel

    companion object
}
