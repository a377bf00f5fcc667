/*
 * On subscribe, it ends the card's loading state and ignores its argument.
 */
package app.overview.cards

internal class DismissCompletionAction(private val presenter: PaymentOptionsCardModel) : r.a.d {
    override fun subscribe(it: r.a.c) {
        presenter.loading.complete()
    }
}
