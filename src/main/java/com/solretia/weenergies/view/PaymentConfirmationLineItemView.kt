/*
 * Shows one horizontal line of a payment confirmation: a title, a value and an optional
 * payment-type icon, inflated from payment_confirmation_line_item. Title and value come from XML
 * attributes in the constructor and are copied into their text views in onFinishInflate. After
 * that, the title and value properties and setValue read and write the views directly.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wecenergygroup.wps.R

class PaymentConfirmationLineItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

  /**
   * Each lazy runs findViewById once, on first use, and caches the view; by then init has inflated
   * the layout.
   */
  private val titleViewLazy = lazy { findViewById<TextView>(R.id.title) }
  private val paymentIconLazy = lazy { findViewById<ImageView>(R.id.payment_icon) }
  private val valueViewLazy = lazy { findViewById<TextView>(R.id.value) }
  /**
   * Holds attribute text between the constructor and onFinishInflate; declared above init, so the
   * empty initial value is set before init overwrites it rather than after.
   */
  private var titleText: String = ""
  private var valueText: String = ""

  private val titleView: TextView
    get() = titleViewLazy.value
  private val valueView: TextView
    get() = valueViewLazy.value
  private val paymentIcon: ImageView
    get() = paymentIconLazy.value

  var title: CharSequence
    get() = titleView.text
    set(value) {
      titleView.text = value
    }

  var value: CharSequence
    get() = valueView.text
    set(value) {
      valueView.text = value
    }

  override fun onFinishInflate() {
    super.onFinishInflate()
    title = titleText
    value = valueText
  }

  /** Sets the value's text, as the confirmation screen calls it. */
  fun setValue(text: String) {
    value = text
  }

  fun setPaymentTypeDrawable(resId: Int) {
    paymentIcon.setImageResource(resId)
  }

  /**
   * Takes a View visibility constant such as View.GONE.
   */
  fun setPaymentTypeDrawableVisibility(iconVisibility: Int) {
    paymentIcon.visibility = iconVisibility
  }

  init {
    orientation = HORIZONTAL
    val ta = context.obtainStyledAttributes(attrs, R.styleable.PaymentConfirmationLineItemView, 0, 0)
    LayoutInflater.from(context).inflate(R.layout.payment_confirmation_line_item, this, true)
    // A missing attribute yields empty text rather than null.
    titleText = ta.getString(0) ?: ""
    valueText = ta.getString(1) ?: ""
    ta.recycle()
  }
}
