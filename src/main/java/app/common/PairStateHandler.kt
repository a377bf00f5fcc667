/*
 * Ignores a null first; otherwise true selects first in store, false clears the store.
 */
package app.common

class PairStateHandler(
    private val store: PaymentOptionsStore
) : (Pair<String?, Boolean>) -> Unit? {
    override fun invoke(pair: Pair<String?, Boolean>) = with(pair) {
        first?.let {
            if (second) store.select(
                it
            ) else store.clear()
        }
    }
}
