package app.bill.breakdown2

import app.base.UnitResult
import com.solretia.weenergies.screens.stormmode.StormModeFragment

/**
 * Each call pushes one UnitResult into thirdAction on the fragment's refreshViewModel.
 */
class EmitThirdValueAction(private val fragment: StormModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.thirdAction.onNext(UnitResult)
    }
}
