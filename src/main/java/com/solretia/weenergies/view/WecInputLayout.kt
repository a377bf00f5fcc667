/*
 * A labelled text field that inflates wec_input_layout into this ConstraintLayout and binds its
 * error, input, label, tooltip and underline children. The init block reads XML attributes: the
 * input type and max length go straight to the EditText, while the label and tooltip visibility
 * are held in pending fields until the first onLayout applies them once. The CharSequence
 * properties read and write the child views directly.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.StyleableAttrs
import app.analytics.CollectionUtils
import app.chart.ErrorVisibilityObserver
import app.chart.TooltipVisibilityObserver
import app.common.FormattedFieldBase
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class WecInputLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  @BindView(R.id.wec_input_layout_error) lateinit var errorView: TextView
  @BindView(R.id.wec_input_layout_edittext) lateinit var inputView: EditText
  @BindView(R.id.wec_input_layout_label) lateinit var labelView: TextView
  @BindView(R.id.wec_input_layout_tooltip) lateinit var tooltipView: ImageButton

  @BindView(R.id.wec_input_layout_underline) lateinit var underlineView: View

  var inputValue: CharSequence
    set(value) {
      inputView.setText(value)
    }
    get() = inputView.text

  /**
   * Setting the label also rebuilds the tooltip button's content description from
   * accessibility_tooltip_descriptive, with the label as its argument, so the two stay in step.
   */
  var labelValue: CharSequence
    set(value) {
      labelView.text = value
      val tooltipContentDescription =
          context.getString(R.string.accessibility_tooltip_descriptive, value)
      tooltipView.contentDescription = tooltipContentDescription
    }
    get() = labelView.text

  var errorValue: CharSequence
    set(value) {
      errorView.text = value
    }
    get() = errorView.text

  var inputChangedListener: ((CharSequence) -> Unit)? = null

  var tooltipClickListener: (() -> Unit)? = null

  var errorVisible by ErrorVisibilityObserver(false, this)
  var tooltipVisible by TooltipVisibilityObserver(false, this)
  private var initialized = false

  /**
   * These initialisers come before init in the source, so init's attribute values overwrite them.
   * If they were declared below init, they would reset the label to empty afterwards.
   */
  private var pendingLabel: CharSequence = ""
  private var pendingTooltipVisible = false

  init {
    inflate(context, R.layout.wec_input_layout, this)
    ButterKnife.bind(this, this)

    // Attribute indices: 0 label, 1 max length, 2 input type, 3 tooltip visibility.
    context.obtainStyledAttributes(attrs, StyleableAttrs.rootAttrIds, 0, 0).apply {
      // Without the attribute the inflated EditText's own input type is kept.
      inputView.inputType = getInt(2, inputView.inputType)
      val maxLength = getInt(1, Integer.MAX_VALUE)
      // Appends to the EditText's existing filters. Without the attribute, the limit is
      // Integer.MAX_VALUE, which never trims input.
      inputView.filters = inputView.filters + InputFilter.LengthFilter(maxLength)
      pendingLabel = getText(0) ?: pendingLabel
      pendingTooltipVisible = getBoolean(3, pendingTooltipVisible)
      recycle()
    }
  }

  /**
   * Applies the pending label and tooltip visibility once, after the first layout. A label or
   * tooltip visibility set from code before then is replaced by the pending values at that point.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    if (!initialized) {
      labelValue = pendingLabel
      tooltipVisible = pendingTooltipVisible
      initialized = true
    }
  }

  fun hideUnderline() {
    underlineView.visibility = View.INVISIBLE
  }

  fun setFilteringTextWatcher(formatter: FormattedFieldBase) {
    CollectionUtils.applyFilteringTextWatcher(inputView, formatter)
  }

  fun setInputType(inputType: Int) {
    inputView.inputType = inputType
  }

  fun setLabelViewHint(hintResource: Int) {
    labelView.setHint(hintResource)
  }

  /**
   * Adds a filter rather than replacing the existing one. With an XML limit of 10, calling this
   * with 20 keeps both filters, so input still stops at 10.
   */
  fun setInputMaxLength(length: Int) {
    inputView.filters = inputView.filters + InputFilter.LengthFilter(length)
  }
}
