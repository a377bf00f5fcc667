/*
 * Subscribes to every emission of accountsStore.observeAll() for the plan details screen.
 * StringResultEmitter forwards each Right string paired with false, and the subscription goes to
 * CollectionUtils.addDisposable with the view model's disposables.
 */
package app.zennevia

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.zennevia.PayArrangementPlanDetailsFragment

class PlanDetailsAccountsLoader(
    private val fragment: PayArrangementPlanDetailsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.refreshViewModel.let {
            CollectionUtils.addDisposable(
                it.disposables,
                it.accountsStore
                    .observeAll()
                    .subscribe(StringResultEmitter(it))
            )
        }
    }
}
