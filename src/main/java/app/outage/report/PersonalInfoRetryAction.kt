package app.outage.report

import com.solretia.weenergies.screens.outages.OutageReportPersonalInfoFragment

/**
 * Lambda to reset the loading state of the personal info screen.
 */
internal class PersonalInfoRetryAction(private val fragment: OutageReportPersonalInfoFragment) : () -> Unit {

    /**
     * Only clears the loading state. It does not resubmit the entered data.
     */
    override fun invoke() {
        fragment.refreshViewModel.resetLoadingState()
    }
}
