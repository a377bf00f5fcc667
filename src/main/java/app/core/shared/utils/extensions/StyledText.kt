package app.core.shared.utils.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string's HTML markup (bold, italics, line breaks) as styled text for a TextView. */
fun String.toStyledText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
