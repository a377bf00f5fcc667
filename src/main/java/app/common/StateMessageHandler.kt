/*
 * Turns a LoadingState into an accessibility announcement, pushed to the owner's resourceResults
 * as an Either.Right holding a ResourceText. The spinner and refresher states each choose between
 * two strings: a generic one when the owner has no cachedState, or a page-specific one that takes
 * cachedState as a nested ResourceText argument.
 */
package app.common

import com.wecenergygroup.wps.R
import arrow.core.Either

class StateMessageHandler(
    private val owner: LoadingSpinnerViewModel
) : (LoadingState) -> Unit {

    override operator fun invoke(state: LoadingState) {
        // apply makes the onNext calls below go to resourceResults.
        owner.resourceResults.apply {
            when (state) {
                // HIDE announces nothing; only loading and refreshing push an accessibility
                // message.
                LoadingState.HIDE -> Unit
                // cachedState is read again below, so the !! depends on it still being non-null
                // after this check.
                LoadingState.SHOW_SPINNER -> if (owner.cachedState == null) {
                    onNext(
                        Either.Right(
                            ResourceText(R.string.accessibility_loading)
                        )
                    )
                } else {
                    onNext(
                        Either.Right(
                            ResourceText(
                                R.string.accessibility_loading_page,
                                ResourceText(owner.cachedState!!)
                            )
                        )
                    )
                }
                // For example, SHOW_REFRESHER with a null cachedState pushes
                // accessibility_refreshing.
                LoadingState.SHOW_REFRESHER -> if (owner.cachedState == null) {
                    onNext(
                        Either.Right(
                            ResourceText(R.string.accessibility_refreshing)
                        )
                    )
                } else {
                    onNext(
                        Either.Right(
                            ResourceText(
                                R.string.accessibility_refreshing_page,
                                ResourceText(owner.cachedState!!)
                            )
                        )
                    )
                }
            }
        }
    }
}
