/*
 * A CompletableSource whose subscription runs one refresh of the presenter's refresher; each
 * further subscription refreshes again.
 */
package app.overview.cards

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

internal class RefreshOutageCardAction(
    private val presenter: ContractsViewModel
): CompletableSource {
    // the observer is never notified
    override fun subscribe(it: CompletableObserver) {
        presenter.refresher.refresh()
    }
}
