/*
 * A card with an icon, title, message and two button labels, all set from XML attributes. The
 * constructor reads the attributes into fields. onFinishInflate then binds the child views and
 * copies the values into them, since the views are not available until inflation finishes.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class ContextualCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  private var iconDrawable: Drawable? = null
  private lateinit var titleText: String
  private lateinit var messageText: String
  private lateinit var primaryButtonText: String
  private lateinit var secondaryButtonText: String

  @BindView(R.id.card_icon) lateinit var icon: ImageView
  @BindView(R.id.card_title) lateinit var titleView: TextView
  @BindView(R.id.card_message) lateinit var messagView: HtmlTextView
  @BindView(R.id.primary_cta) lateinit var primaryButton: TextView
  @BindView(R.id.secondary_cta) lateinit var secondaryButton: TextView

  init {
    // Attributes are read by position in the ContextualCard styleable: 0 icon, 1 message, 2 title,
    // 3 primary button, 4 secondary button. A missing string becomes empty, and the typed array is
    // recycled once read.
    context.obtainStyledAttributes(attrs, R.styleable.ContextualCard, 0, 0).also { attrs ->
      iconDrawable = attrs.getDrawable(0)
      titleText = attrs.getString(2) ?: ""
      messageText = attrs.getString(1) ?: ""
      primaryButtonText = attrs.getString(3) ?: ""
      secondaryButtonText = attrs.getString(4) ?: ""
    }.recycle()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)
    // Without an icon attribute, the ImageView keeps whatever drawable its layout gave it.
    iconDrawable?.let { icon.setImageDrawable(it) }
    titleView.text = titleText
    messagView.text = messageText
    primaryButton.text = primaryButtonText
    secondaryButton.text = secondaryButtonText
  }
}
