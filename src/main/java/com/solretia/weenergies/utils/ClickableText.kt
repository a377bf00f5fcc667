package com.solretia.weenergies.utils

import android.widget.TextView
import app.common.setClickableSpan

/**
 * Shows [beforeText] with the part that reads as [clickableText] (text or a string resource id)
 * tappable, running [click] when tapped (setClickableSpan).
 */
fun TextView.bindClickableText(beforeText: Any, clickableText: Any, click: () -> Unit) =
    setClickableSpan(beforeText, clickableText, click)
