package app.common

import android.widget.TextView
import androidx.annotation.StringRes

/** Shows [message] with the phone number [phone] in it as a link that runs [onCall]. */
fun TextView.bindPhone(message: ResourceText, @StringRes phone: Int, onCall: () -> Unit) = setClickableSpan(message, phone, onCall)
