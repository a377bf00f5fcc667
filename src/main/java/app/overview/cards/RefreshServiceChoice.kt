/*
 * A CompletableSource that refreshes the view model's refresher each time it is subscribed, and
 * not before.
 */
package app.overview.cards

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

internal class RefreshServiceChoice(
    private val model: ServiceChoiceCardViewModel
): CompletableSource {
    // the observer is never notified
    override fun subscribe(it: CompletableObserver) {
        model.refresher.refresh()
    }
}
