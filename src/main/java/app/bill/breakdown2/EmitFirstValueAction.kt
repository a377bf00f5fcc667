/*
 * When invoked, pushes unitResult onto firstAction of the fragment's refresh view model, read
 * afresh on each call.
 */
package app.bill.breakdown2

import com.solretia.weenergies.screens.stormmode.StormModeFragment
import app.base.unitResult

class EmitFirstValueAction(private val fragment: StormModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.firstAction.onNext(unitResult)
    }
}
