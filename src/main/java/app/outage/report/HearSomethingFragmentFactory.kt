/*
 * Fragment factory returning a new OutageReportHearSomethingFragment each time it is invoked,
 * never a shared instance.
 */
package app.outage.report

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportHearSomethingFragment

object HearSomethingFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return OutageReportHearSomethingFragment()
    }
}
