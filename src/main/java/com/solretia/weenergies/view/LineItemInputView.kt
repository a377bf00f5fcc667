/*
 * Builds a white form row from the notifications_line_item_input layout, showing a title taken
 * from XML attributes and a value view that accepts a click handler, with optional 1dp top and
 * bottom border lines. The constructor reads the attributes and inflates the layout, but the child
 * views are bound only in onFinishInflate, so the title waits in cardTitleSequence until then.
 * setOnInputClickListener must likewise be called after inflation finishes. onDraw paints each
 * border only when its color attribute was given.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R
import e.d.a.c.b

class LineItemInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  private val topBorderColor: Paint
  private val bottomBorderColor: Paint
  /**
   * One dp in pixels for the current screen, e.g. 2f at density 2; first read inside init, after
   * the superclass constructor has made resources available, and shared by both paints and the
   * offset in onDraw.
   */
  private val borderWidth by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics) }

  @BindView(R.id.card_title) lateinit var cardTitleView: TextView
  @BindView(R.id.card_value) lateinit var cardValueView: TextView
  /**
   * Holds the attribute title until the views are bound; empty when the attribute is missing.
   */
  private var cardTitleSequence: CharSequence = ""

  init {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.LineItemInputView, 0, 0)
    LayoutInflater.from(context).inflate(R.layout.notifications_line_item_input, this, true)
    cardTitleSequence = ta.getString(1) ?: ""
    // Setting a background also clears the ViewGroup's will-not-draw flag, without which onDraw,
    // and so the borders, would not run.
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    topBorderColor = Paint().apply {
      // The transparent default marks a border as off, because onDraw skips any transparent paint.
      color = ta.getColor(2, Color.TRANSPARENT)
      strokeWidth = borderWidth
    }
    bottomBorderColor = Paint().apply {
      color = ta.getColor(0, Color.TRANSPARENT)
      strokeWidth = borderWidth
    }
    ta.recycle()
  }

  private class InputClickListener(private val onClickFunction: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
      // The click is reported to the instrumentation callback around the handler
      b.e(b.c.Clicked, view!!)
      // The finally block makes the closing call run even if the handler throws.
      try {
        onClickFunction()
      } finally {
        b.g(b.c.Clicked)
      }
    }
  }

  fun setOnInputClickListener(onClickFunction: () -> Unit) {
    // Only the value view is clickable, and it must already be bound, or the lateinit access
    // throws.
    cardValueView.setOnClickListener(InputClickListener(onClickFunction))
  }

  // Draws the top and bottom border lines when their colors are set
  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    // Half the stroke width keeps each centred line inside the view: with a 2px stroke the top
    // line is drawn at y=1, covering 0 to 2, and the bottom one at height minus 1.
    val borderOffset = borderWidth / 2
    if (topBorderColor.color != Color.TRANSPARENT) {
      canvas?.drawLine(0f, borderOffset, width.toFloat(), borderOffset, topBorderColor)
    }
    if (bottomBorderColor.color != Color.TRANSPARENT) {
      canvas?.drawLine(0f, height - borderOffset, width.toFloat(), height - borderOffset, bottomBorderColor)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)
    // The title view exists only after binding, so the stored title is applied here rather than in
    // init.
    cardTitleView.text = cardTitleSequence
  }
}
