/*
 * Draws a solid bar widthDp thick above or below each RecyclerView child, spanning the parent
 * inside its padding. getItemOffsets converts the width to pixels and reserves that gap, and
 * onDraw paints into it, so the size must be computed before anything is drawn. The color comes
 * from colorRes. When colorRes is 0, getDividerColor supplies it per child, and subclasses can
 * override that method.
 */
package app.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CollectionUtils
import com.wecenergygroup.wps.R

open class DividerDecoration(
    val widthDp: Float = 1f,
    @ColorRes
    val colorRes: Int = R.color.divider_gray,
    val gravity: Int = Gravity.BOTTOM
) : RecyclerView.ItemDecoration() {

    /**
     * The arguments with a mask of the ones left at their defaults (1 the width, 2 the color, 4 the
     * gravity), as the payment card list's divider passes them.
     */
    constructor(widthDp: Float, @ColorRes colorRes: Int, gravity: Int, defaults: Int) : this(
        if (defaults and 1 != 0) 1f else widthDp,
        if (defaults and 2 != 0) R.color.divider_gray else colorRes,
        if (defaults and 4 != 0) Gravity.BOTTOM else gravity
    )
    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Stays null until the first onDraw. A value of 0 then means the color is looked up for each
     * child.
     */
    private var resolvedColor: Int? = null
    /**
     * The value -1 marks the pixel size as not yet computed.
     */
    private var dividerSize = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerSize < 0) {
            // For example, 1dp at density 2.0 gives 2px. Later calls reuse the stored size.
            dividerSize = CollectionUtils.roundToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    widthDp,
                    view.context.resources.displayMetrics
                )
            )
        }
        // Only a vertical gravity of TOP puts the gap above the child. Any other value reserves it
        // below.
        if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            outRect.top = dividerSize
        } else {
            outRect.bottom = dividerSize
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (resolvedColor == null) {
            resolvedColor = if (colorRes != 0) {
                ResourcesCompat.getColor(parent.resources, colorRes, null)
            } else {
                0
            }
        }
        // Nothing is drawn while the size is 0 or still -1.
        if (dividerSize > 0) {
            val leftMargin = parent.paddingLeft.toFloat()
            val rightMargin = (parent.width - parent.paddingRight).toFloat()
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                // A resolved color of 0 falls through to getDividerColor's resource. That happens
                // when colorRes is 0 or when the color's value itself is 0.
                paint.color = resolvedColor!!.takeIf { it != 0 } ?: ResourcesCompat.getColor(
                    parent.resources,
                    getDividerColor(parent, child, state),
                    null
                )
                val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams

                // The bar sits just outside the child's margin. Above, it ends at top minus
                // topMargin. Below, it starts at bottom plus bottomMargin.
                val rectY: Float = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
                    (child.top - layoutParams.topMargin - dividerSize).toFloat()
                } else {
                    (child.bottom + layoutParams.bottomMargin).toFloat()
                }
                canvas.drawRect(
                    leftMargin,
                    rectY,
                    rightMargin,
                    rectY + dividerSize,
                    paint
                )
            }
        }
    }

    /**
     * Returns a color resource id and is consulted only when the resolved color is 0.
     */
    @ColorRes
    open fun getDividerColor(parent: RecyclerView, child: View, state: RecyclerView.State) =
        R.color.divider_gray

}
