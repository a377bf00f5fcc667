/*
 * ClickableSpan that runs the supplied action on click. It draws its text in the
 * clickable_text_link color, read through the TextView's context, without an underline.
 */
package app.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.wecenergygroup.wps.R

class PlainClickableSpan(private val textView: TextView, private val clickAction: () -> Unit) : ClickableSpan() {

    override fun onClick(view: View) = clickAction()

    override fun updateDrawState(paint: TextPaint) {
        paint.apply {

            // Turning the underline off is the only difference from UnderlinedClickableSpan.
            isUnderlineText = false
            color = ContextCompat.getColor(textView.context, R.color.clickable_text_link)

        }
    }
}
