/*
 * Dismiss handler that pushes a unit result onto the navigator's payment relay, where the close
 * handler uses the statement relay.
 */
package app.overview.cards

import app.base.unitResult
import com.solretia.weenergies.screens.overview.CongratsLorleToFragment

class CongratsLorleToDismissAction(
    private val fragment: CongratsLorleToFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.navigator.paymentRelay.onNext(unitResult)
    }
}
