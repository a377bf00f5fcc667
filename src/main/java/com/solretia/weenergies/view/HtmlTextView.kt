/*
 * Routes every setText through one override. Spanned text is kept as it is, any other text goes
 * through CollectionUtils.parseHtml as a String, and the result is always set as SPANNABLE.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.CollectionUtils

class HtmlTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    override fun setText(text: CharSequence, type: BufferType) = super.setText(text as? Spanned ?: CollectionUtils.parseHtml(text.toString()), BufferType.SPANNABLE)
}
