package com.solretia.weenergies.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CollectionUtils
import app.common.ScrollPositionListener
import app.di.StyleableAttrs
import com.wecenergygroup.wps.R

/**
 * A horizontal row of dot indicators linked to a [RecyclerView].
 * Each dot is an [ImageView] showing the configured drawable; the dot at the
 * selected position is marked as selected.
 * The selected position is kept across saved instance states.
 */
class DotsView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    private val dotSpacing: Float
    private var dotDrawable: Int = R.drawable.pager_dot

    private var selectedPosition = DEFAULT_POSITION

    init {
        orientation = HORIZONTAL
        // Index 0 is the dot drawable and index 1 the spacing, in the order of
        // StyleableAttrs.gridAttrIds.
        val attributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.gridAttrIds)
        dotSpacing = attributes.getDimension(1, 0f)
        dotDrawable = attributes.getResourceId(0, dotDrawable)
        attributes.recycle()
    }

    /**
     * Links this DotsView's selected position to the scroll position of the provided RecyclerView
     * and adds one dot per adapter item.
     * @param recyclerView The recyclerView to attach to.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Scroll callbacks do nothing until dots exist, because selectDot ignores calls while
        // there are no children.
        ScrollPositionListener { selectDot(it) }.attach(recyclerView)
        // The dot count is taken once from the adapter; no adapter means no dots. Dots are
        // appended, and existing children stay.
        val numDots = recyclerView.adapter?.itemCount ?: 0
        for (i in 0 until numDots) {
            ImageView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each neighbour gets half of the spacing, so adjacent dots
                    // end up one full spacing apart
                    if (i > 0) marginStart = CollectionUtils.roundToInt(dotSpacing / 2)
                    if (i < (numDots - 1)) marginEnd = CollectionUtils.roundToInt(dotSpacing / 2)
                }
                setImageResource(dotDrawable)
                addView(this)
            }
        }
        // Applies a position set before the dots existed, such as the default of 0.
        selectDot(selectedPosition)
    }

    /**
     * Selects the dot at the given position. If the given
     * position is out of bounds it will be reset to the edge of the view
     * depending on if it was too high or too low.
     * @param position The position of the dot to select.
     */
    fun selectDot(position: Int) {
        // With no dots the call is ignored and selectedPosition keeps its value.
        if (childCount > 0) {
            // Example: with 5 dots, position 7 becomes 4 and -1 becomes 0.
            selectedPosition = position.coerceIn(0 until childCount)
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                view.isSelected = (i == selectedPosition)
            }
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type restores the parent with null and keeps the current position.
        val viewState = state as? SavedState
        super.onRestoreInstanceState(viewState?.superState)
        viewState?.let { selectedPosition = it.position }
        selectDot(selectedPosition)
    }

    public override fun onSaveInstanceState(): Parcelable {
        var view = super.onSaveInstanceState()
        // Fall back to an empty state when the parent has none
        if (view == null) {
            view = BaseSavedState.EMPTY_STATE
        }
        return SavedState(view, selectedPosition)
    }

    class SavedState : BaseSavedState {
        var position: Int = 0

        constructor(superState: Parcelable, position: Int) : super(superState) {
            this.position = position
        }

        /**
         * Must read fields in the same order writeToParcel writes them.
         */
        constructor(`in`: Parcel) : super(`in`) {
            this.position = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
             */
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(inParcelable: Parcel): SavedState {
                return SavedState(inParcelable)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The position selected before any other is chosen.
         */
        private const val DEFAULT_POSITION = 0
    }
}
