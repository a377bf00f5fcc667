/*
 * Adds each disposable it is given to the view model's disposables collection, placing that
 * subscription in the same collection as the view model's other subscriptions.
 */
package app.account.preferences

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AccountStatusConsumer(private val viewModel: AccountPreferencesViewModel, isPrimary: Boolean) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        viewModel.disposables.plusAssign(disposable)
    }
}
