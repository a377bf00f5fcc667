/*
 * True only for SHOW_REFRESHER; HIDE and SHOW_SPINNER give false.
 */
package app.common

object ShowRefresherPredicate : (LoadingState)->Boolean {
    override fun invoke(loadingState: LoadingState): Boolean = loadingState == LoadingState.SHOW_REFRESHER
}
