/*
 * Predicate that is true only for the SHOW_SPINNER loading state.
 */
package app.common

object IsSpinnerVisible : (LoadingState) -> Boolean {
    override fun invoke(loadingState: LoadingState): Boolean = loadingState == LoadingState.SHOW_SPINNER
}
