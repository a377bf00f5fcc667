/*
 * A CompletableSource that triggers the presenter's refresher on every subscribe call and does
 * nothing until then.
 */
package app.overview.cards

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

internal class RefreshOutageCard(
    private val presenter: ContractsViewModel
): CompletableSource {
    // the observer is never notified
    override fun subscribe(it: CompletableObserver) {
        presenter.refresher.refresh()
    }
}
