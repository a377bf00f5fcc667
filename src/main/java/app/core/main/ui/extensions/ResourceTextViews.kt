package app.core.main.ui.extensions

import android.widget.TextView
import app.common.ResourceText
import app.common.resolveText

/** Shows the resolved text (string resource with its arguments, or plain text). */
fun TextView.setResourceText(text: ResourceText) {
    setText(resolveText(text))
}
