/*
 * When invoked, turns on the fragment view model's next action through setNextEnabled(true).
 */
package app.onboarding.account

import com.solretia.weenergies.screens.onboarding.addaccount.LastFourMissingFragment

internal class EnableNextAction(private val fragment: LastFourMissingFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setNextEnabled(true)
    }
}
