/*
 * Shows an account status message as styled text. The status icon is drawn over the message's
 * first character, and the support phone number, when present, becomes a link with no underline.
 * bind formats the message into a placeholder string, parses it as HTML, lays spans over it and
 * hands the result to one TextView. Taps on the number go to the phoneNumberClickListener passed
 * in by the owner.
 */
package com.solretia.weenergies.screens.billdetails

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.base.BaseViewHolder
import app.common.DrawableImageSpan
import app.ui.model.AccountStatus
import app.core.shared.utils.extensions.toStyledText as fromHtml
import app.common.resolveText
import butterknife.BindView
import com.wecenergygroup.wps.R

internal class AccountStatusItemViewHolder(itemView: View, val phoneNumberClickListener: () -> Unit) : BaseViewHolder<AccountStatus>(itemView) {

    @BindView(R.id.status_descriptor)
    lateinit var accountStatusDescriptor: TextView

    init {
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set in
        // bind. The field must already be bound when this init runs, because reading a lateinit
        // before it is set throws.
        accountStatusDescriptor.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: AccountStatus) {
        itemView.context.apply {
            val drawableToTint = getDrawable(item.iconResId)!!
            drawableToTint.setBounds(0, 0, drawableToTint.intrinsicWidth, drawableToTint.intrinsicHeight)
            val imageSpan = DrawableImageSpan(this@AccountStatusItemViewHolder.itemView.context, item.iconResId)

            val descriptorText = getString(R.string.bill_status_indicator_placeholder_text, resolveText(item.message))

            val builder = SpannableString.valueOf(descriptorText.fromHtml())
            // The icon span covers index 0 to 1, so it replaces the first character of the
            // formatted text; an empty result would make setSpan throw.
            builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Highlight the support phone number and make it clickable if the message contains it.
            getString(R.string.disconnected_support_phone_number).apply {
                if (builder.contains(this)) {
                    // Only the first occurrence of the number gets the clickable span.
                    val phoneNumberStart = builder.indexOf(this)
                    val phoneNumberEnd = phoneNumberStart + this.length
                    builder.setSpan(
                        object : ClickableSpan() {
                            // Remove the underline
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View) {
                                phoneNumberClickListener.invoke()
                            }
                        },
                        phoneNumberStart,
                        phoneNumberEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            accountStatusDescriptor.text = builder
        }
    }
}
