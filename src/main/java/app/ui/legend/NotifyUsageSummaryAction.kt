/*
 * A no-argument callback that calls subscribeBillSelection on the fragment's view model each time
 * it runs.
 */
package app.ui.legend

import com.solretia.weenergies.screens.usage.UsageSummaryFragment

class NotifyUsageSummaryAction(private val fragment: UsageSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subscribeBillSelection()
    }
}
