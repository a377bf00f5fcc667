/*
 * Close handler that pushes a unit result onto the navigator's statement relay each time it is
 * invoked.
 */
package app.overview.cards

import app.base.unitResult
import com.solretia.weenergies.screens.overview.CongratsLorleToFragment

class CongratsLorleToCloseAction(
    private val fragment: CongratsLorleToFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.navigator.statementRelay.onNext(unitResult)
    }
}
