/*
 * A CompletableSource that calls the view model's refresher once for each subscribe call; nothing
 * runs before subscription.
 */
package app.overview.cards

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

internal class RefreshOnComplete2(
    private val model: ServiceChoiceCardViewModel
): CompletableSource {
    // the observer is never notified
    override fun subscribe(it: CompletableObserver) {
        model.refresher.refresh()
    }
}
