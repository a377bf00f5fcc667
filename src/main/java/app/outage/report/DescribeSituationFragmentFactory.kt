/*
 * Fragment factory whose invoke builds a new OutageReportDescribeSituationFragment on each call,
 * so callers never share an instance.
 */
package app.outage.report

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportDescribeSituationFragment

object DescribeSituationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return OutageReportDescribeSituationFragment()
    }
}
