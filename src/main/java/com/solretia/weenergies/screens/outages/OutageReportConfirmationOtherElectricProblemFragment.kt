/*
 * Shows the final step of an outage report when a customer-service call is suggested. The three
 * step indicators are set first, then the content text is chosen by the LightingLevel passed as
 * "typeConfirmation". Both OTHER and BRIGHT_DIM bind the emergency number so that using it asks
 * ReportOutageViewModel to select an emergency type, and one observer turns the result into a call
 * dialog or an error.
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

class OutageReportConfirmationOtherElectricProblemFragment : ViewModelFragment() {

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
    @BindView(R.id.fragmentContent)
    lateinit var fragmentContent: TextView

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_outage_report_confirmation_other_electric_problem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three indicators are activated and only the third label is enabled, and this happens
        // before the arguments are read.
        progressOne.isActivated = true
        progressOneText.setEnabled(false)
        progressTwo.isActivated = true
        progressTwoText.setEnabled(false)
        progressThree.isActivated = true
        progressThreeText.setEnabled(true)

        // Throws if there is no argument bundle. A missing level, or any level other than the two
        // below, matches no branch and keeps the layout's default content text.
        val args = requireArguments()
        when (args.get("typeConfirmation")) {
            LightingLevel.OTHER -> {
                fragmentContent.bind(ResourceText(R.string.outage_report_call_customer_service_description, *arrayOf<Any>(
                    this.getString(R.string.electric_emergency_phone_number)
                )), R.string.electric_emergency_phone_number) {
                    post({ reportOutageViewModel.selectEmergencyType() })
                }
            }
            // Same binding as OTHER, differing only in the description resource used for the text.
            LightingLevel.BRIGHT_DIM -> {
                fragmentContent.bind(ResourceText(R.string.outage_report_call_customer_service_description_from_dim, *arrayOf<Any>(
                    this.getString(R.string.electric_emergency_phone_number)
                )), R.string.electric_emergency_phone_number) {
                    post({ reportOutageViewModel.selectEmergencyType() })
                }
            }
        }

        // Shows the emergency call dialog for the selected emergency type, or the error
        observe(reportOutageViewModel.subjects.select { emergencyTypeSubject }) {
            // Registered for every level, not only the two bound ones. A Right value opens a new
            // dialog tagged "ELECTRIC EMERGENCY" each time one arrives, and a Left goes to
            // showError.
            when (it) {
                is Either.Right -> {
                    SupportCallDialogFragment.newInstance(it.i)
                        .show(parentFragmentManager, "ELECTRIC EMERGENCY")
                }
                is Either.Left -> showError(it.i)
            }
        }
    }

    override fun releaseViews() {
        // No-op
    }
    /**
     * Resolved lazily through Kodein on first use; refreshViewModel exposes this same instance.
     */
    private val reportOutageViewModel by instance<ReportOutageViewModel>()
    val refreshViewModel get() = reportOutageViewModel

    companion object
}
