/*
 * Reads accounts once for the pending screen. firstOrError takes only the first emission of
 * accountsStore.observeAll(), and TrueFlagStringEmitter sends a Right string onward paired with
 * true. The subscription is passed to CollectionUtils.addDisposable with the view model's
 * disposables.
 */
package app.zennevia

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.zennevia.PayArrangementPendingFragment
import io.reactivex.rxkotlin.subscribeBy

class PendingFragmentAccountsLoader(
    private val fragment: PayArrangementPendingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.refreshViewModel.let {
            CollectionUtils.addDisposable(
                it.disposables,
                it.accountsStore
                    .observeAll()
                    .firstOrError()
                    .subscribeBy(
                        onSuccess = TrueFlagStringEmitter(it),
                    )
            )
        }
    }
}
