/*
 * A LinearSnapHelper that passes every target position it computes on a fling to the callback,
 * then returns that position unchanged.
 */
package app.common

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapPositionHelper(
    private val onSnapToPosition: (position: Int) -> Unit
) : LinearSnapHelper() {

    /**
     * The callback sees the raw result, including RecyclerView.NO_POSITION when no target is
     * found, and runs before the snap scroll starts.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int =
        super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            .also { position ->
                onSnapToPosition(position)
            }
}
