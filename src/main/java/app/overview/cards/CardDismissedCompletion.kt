package app.overview.cards

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/**
 * Runs once a contextual card is dismissed: the card is read again, so the next card the store
 * still offers (or none) takes its place.
 */
class CardDismissedCompletion(private val viewModel: ContextualCardViewModel) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) =
        Completable.fromAction { viewModel.contextualCardRefresher.refresh() }.subscribe(observer)
}
