package com.solretia.weenergies.common

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.common.PlainClickableSpan
import app.common.ResourceText
import app.common.resolveText

/**
 * Shows the text with the part that reads as the string [linkRes] (a phone number in the outage
 * report's confirmations) as a link; tapping it runs [onLinkClick] on this view.
 */
fun TextView.bind(text: ResourceText, linkRes: Int, onLinkClick: TextView.() -> Unit) {
    val shown = resolveText(this, text)
    val link = context.getString(linkRes)
    val spannable = SpannableString(shown)
    val start = shown.indexOf(link)
    if (start >= 0) {
        spannable.setSpan(PlainClickableSpan(this) { onLinkClick() }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }
    setText(spannable)
}
