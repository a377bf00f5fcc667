/*
 * Builds a new fuses-and-breakers check fragment on each invoke, with the lighting level stored in
 * its arguments under "typeConfirmation".
 */
package app.outage.report

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportCheckFusesBreakersFragment

/**
 * Creates an [OutageReportCheckFusesBreakersFragment] for the given confirmation type.
 */
class CheckFusesBreakersFragmentFactory(private val confirmationReportType: LightingLevel) : () -> Fragment {
    override fun invoke(): Fragment {
        val fragment: Fragment = OutageReportCheckFusesBreakersFragment()
        val bundle = Bundle()
        // This key is the same string the other confirmation factories in this package use.
        bundle.putSerializable("typeConfirmation", confirmationReportType)
        fragment.arguments = bundle
        return fragment
    }
}
