package app.api

import app.common.ResourceText

/** [text] shown as it is ([ResourceText.ofText]). */
fun literalText(text: String): ResourceText = ResourceText.ofText(text)
