/*
 * Fragment factory returning a new OutageReportHazardFragment each time it is invoked.
 */
package app.outage.report

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportHazardFragment

object HazardFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return OutageReportHazardFragment()
    }
}
