/*
 * Copies text to the system clipboard, then shows a long toast with the label and text, and passes
 * "label: text" to d.a.
 */
package app.debug

import a0.a.a.d
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

fun copyToClipboard(context: Context, label: String, text: String) {

    // The cast throws if the returned service is not a ClipboardManager.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(
        context.applicationContext,
        "Copied $label to clipboard:\n$text",
        Toast.LENGTH_LONG
    ).show()

    d.a("$label: $text")
}
