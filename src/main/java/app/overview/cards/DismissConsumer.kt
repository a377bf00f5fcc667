/*
 * Ends the banner card view model's loading state each time a Unit arrives.
 */
package app.overview.cards

import io.reactivex.functions.Consumer

internal class DismissConsumer(private val presenter: BannerCardViewModel) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.loading.complete()
    }
}
