/*
 * Builds a new confirmation fragment on each invoke, passing the lighting level as a Serializable
 * argument under "typeConfirmation".
 */
package app.outage.report

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportConfirmationFragment

/**
 * Creates an [OutageReportConfirmationFragment] for the given confirmation type.
 */
class ConfirmationFragmentFactory(private val confirmationReportType: LightingLevel) : () -> Fragment {
    override fun invoke(): Fragment {
        val fragment: Fragment = OutageReportConfirmationFragment()
        val bundle = Bundle()
        // Bundle arguments survive fragment recreation, unlike values passed to a constructor.
        bundle.putSerializable("typeConfirmation", confirmationReportType)
        fragment.arguments = bundle
        return fragment
    }
}
