/*
 * Builds a notification header from three styled attributes: a placeholder, a message and an input
 * flag. In init it inflates the header layout, binds its views, shows the message as plain text,
 * and shows or hides the input. On the first layout pass it covers the first occurrence of the
 * placeholder with a ContainerSpan and a HeaderLinkSpan. It then swaps in that spannable text and
 * gives the message link movement.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.di.StyleableAttrs
import app.onboarding.notifications.HeaderLinkSpan
import app.core.main.utils.ContainerSpan
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

/**
 * Header view with a message whose placeholder text is turned into spans bound to
 * [spanViewContainer] and to a clickable link.
 */
class NotificationOnboardingHeaderView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
  private var spansApplied = false
  var insetClickListener: (() -> Unit)? = null

  private val spanPlaceholder: String
  private val messageText: String
  private val hasInput: Boolean

  @BindView(R.id.notification_settings_header_message)
  lateinit var messageView: TextView

  @BindView(R.id.notification_settings_header_span_placeholder_container)
  lateinit var spanViewContainer: FrameLayout

  @BindView(R.id.notification_settings_header_input)
  lateinit var inputView: EditText

  init {
    if (attrs != null) {
      val ta = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.iconAttrIds, 0,0)
      // Positions 0 to 2 of StyleableAttrs.iconAttrIds hold the placeholder, message and input
      // flag. Missing values get the same defaults as the branch with no attrs.
      spanPlaceholder = ta.getString(0) ?: "%s"
      messageText = ta.getString(1) ?: ""
      hasInput = ta.getBoolean(2, false)
      ta.recycle()
    } else {
      spanPlaceholder = "%s"
      messageText = ""
      hasInput = false
    }

    View.inflate(context, R.layout.view_notification_settings_header, this)
    // Must come after inflate: the @BindView fields exist only in the inflated layout, and
    // messageView is used on the next line.
    ButterKnife.bind(this, this)
    messageView.text = messageText
    inputView.visibility = if (hasInput) VISIBLE else GONE
    if (hasInput) {
      // The message is linked to the input as its label only when the input is shown.
      messageView.setLabelFor(R.id.notification_settings_header_input)
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Spans are applied once, on the first layout pass.
    if (!spansApplied) {
      // Set before the search, so a message without the placeholder is never searched again on
      // later layouts.
      spansApplied = true
      // Example: with message "Notify me at %s" and the default "%s", index is 13 and both spans
      // cover 13 to 15. An absent placeholder gives -1 and leaves plain text.
      val index = messageText.indexOf(spanPlaceholder)
      if (index >= 0) {
        val spannable = SpannableString(messageText)
        spannable.setSpan(
            ContainerSpan(spanViewContainer),
            index,
            index + spanPlaceholder.length, 0)
        spannable.setSpan(HeaderLinkSpan(this@NotificationOnboardingHeaderView, index),
            index,
            index + spanPlaceholder.length, 0)

        messageView.text = spannable
        // LinkMovementMethod lets the clickable span get touches, and the transparent highlight
        // hides the pressed-link color.
        messageView.movementMethod = LinkMovementMethod()
        messageView.highlightColor = Color.TRANSPARENT
      }
    }
  }
}
