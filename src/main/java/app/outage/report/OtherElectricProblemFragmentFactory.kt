/*
 * Builds a new other-electric-problem confirmation fragment on each invoke. The lighting level is
 * stored under "typeConfirmation", the same key the sibling factories use.
 */
package app.outage.report

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportConfirmationOtherElectricProblemFragment

/**
 * Creates an [OutageReportConfirmationOtherElectricProblemFragment] for the given confirmation type.
 */
class OtherElectricProblemFragmentFactory(private val confirmationReportType: LightingLevel) : () -> Fragment {
    /**
     * The arguments are set before the fragment is returned, so they are present from the moment
     * it is first attached.
     */
    override fun invoke(): Fragment {
        val fragment: Fragment = OutageReportConfirmationOtherElectricProblemFragment()
        val bundle = Bundle()
        bundle.putSerializable("typeConfirmation", confirmationReportType)
        fragment.arguments = bundle
        return fragment
    }
}
