/*
 * Turns the storm mode view model's account flow into a single of its first value and passes that
 * value to FirstAccountHandler. The resulting subscription is added to the view model's
 * disposables.
 */
package app.bill.breakdown2

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.stormmode.StormModeFragment
import io.reactivex.rxkotlin.subscribeBy

class StormModeAccountRefresh(private val fragment: StormModeFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.refreshViewModel

        val disposables = viewModel.disposables

        // firstOrError signals an error instead of a value if the flow completes without emitting.
        val firstAccount = viewModel.accountFlow.firstOrError()

        val d = firstAccount.subscribeBy(onSuccess = FirstAccountHandler(viewModel))

        CollectionUtils.addDisposable(disposables, d)
    }
}
