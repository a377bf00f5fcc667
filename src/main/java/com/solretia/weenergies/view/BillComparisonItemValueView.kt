/*
 * A labelled value with an optional leading image, built from bill_comparison_item_value plus the
 * image and label styled attributes. The first layout of the value view after it gets text
 * triggers adjustLabelOverlap. That method compares the on-screen bounds of the value and the
 * label and, if they intersect, rearranges the views. When the image is wider than 1 px, it
 * shrinks the image to 1 px and hands off to an OverlapLayoutListener; otherwise it takes the
 * second branch. The text property reads and writes the value TextView directly.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chart.OverlapLayoutListener
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R
import o.h.c.d
import o.h.c.a
import o.h.c.b
import o.h.c.c

class BillComparisonItemValueView constructor(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    
    @BindView(R.id.leftImage) lateinit var leftImageView: ImageView
    @BindView(R.id.value) lateinit var valueView: TextView
    @BindView(R.id.label) lateinit var labelView: TextView
    
    /**
     * Kept from the attributes until onFinishInflate binds the views. A missing label attribute
     * becomes an empty string.
     */
    private var leftImage: Drawable? = null
    private var labelText: CharSequence = ""

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.bill_comparison_item_value, this, true)
        with(getContext().obtainStyledAttributes(attrs, R.styleable.BillComparisonItemValueView, 0, 0)) {
            leftImage = getDrawable(0)
            labelText = getString(1) ?: ""
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        leftImageView.setImageDrawable(leftImage)
        labelView.text = labelText
        valueView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Layouts that happen while the text is empty are ignored, and the listener stays
                // attached. The first layout with text runs the overlap check and removes the
                // listener, so this listener triggers the check once.
                if (!valueView.text.isEmpty()) {
                    adjustLabelOverlap(this@BillComparisonItemValueView)
                    valueView.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    var text: CharSequence?
        get() = valueView.text
        set(value) { valueView.text = value }

    companion object {
        fun adjustLabelOverlap(view: BillComparisonItemValueView) =
            with(view) {
                // Checks whether the value and label views overlap on screen
                val valueLocation = IntArray(2)
                val labelLocation = IntArray(2)
                valueView.getLocationOnScreen(valueLocation)
                labelView.getLocationOnScreen(labelLocation)
                // Each rectangle is built from the view's screen position plus its measured size.
                // For example, a value at x 100 with width 80 and a label starting at x 150 share
                // the span 150 to 180, so they intersect.
                val valueRect = Rect(valueLocation[0], valueLocation[1],
                    valueLocation[0] + valueView.measuredWidth, valueLocation[1] + valueView.measuredHeight)
                val labelRect = Rect(labelLocation[0], labelLocation[1],
                    labelLocation[0] + labelView.measuredWidth, labelLocation[1] + labelView.measuredHeight)
                if (valueRect.intersect(labelRect)) {
                        with(leftImageView) {
                            when {
                                // An image wider than 1 px is squeezed to 1 px wide. The label
                                // also gains a space_xs start margin, and an OverlapLayoutListener
                                // on the image reacts to the layouts that follow.
                                width > 1 -> {
                                    layoutParams = ConstraintLayout.LayoutParams(1, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                                    addOnLayoutChangeListener(OverlapLayoutListener(view))
                                    val layoutParams = labelView.layoutParams as ConstraintLayout.LayoutParams
                                    layoutParams.setMarginStart(resources.getDimension(R.dimen.space_xs).toInt())
                                }
                                else -> {
                                    // When the image is already 1 px wide or narrower, the value
                                    // and label ids and side numbers are passed through calls on
                                    // d. The layout's constraint set is then cleared, and a new
                                    // layout is requested.
                                    val constraintSet = d()
                                    constraintSet.c(view)
                                    constraintSet.d(valueView.id, 3, labelView.id, 4)
                                    constraintSet.d(valueView.id, 6, labelView.id, 6)
                                    constraintSet.b(valueView.id, 7)
                                    constraintSet.b(valueView.id, 4)
                                    constraintSet.a(view, true)
                                    setConstraintSet(null)
                                    view.requestLayout()
                                }
                            }
                        }
                }
            }

    }
}
