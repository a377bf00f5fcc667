package app.outage.report

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.outages.OutageReportPersonalInfoFragment

/**
 * A new fragment per invocation; none is reused.
 */
object PersonalInfoFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return OutageReportPersonalInfoFragment()
    }
}
