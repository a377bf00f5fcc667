package com.solretia.weenergies.utils

import android.widget.TextView
import app.common.bindFooterText

/** Shows [message] with [clickablePart] (text or a string id) tappable, running [onClick] when tapped. */
fun TextView.bindText(message: Any, clickablePart: Any, onClick: () -> Unit) = bindFooterText(this, message, clickablePart, onClick)

/** [bindText] for a message given as a ResourceText. */
fun TextView.bindResourceText(message: Any, clickablePart: Any, onClick: () -> Unit) = bindFooterText(this, message, clickablePart, onClick)
