package com.solretia.weenergies.ui.extensions

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.ResourceText
import app.common.focus
import app.core.main.ui.extensions.setResourceText as setText

/** Adds [filter] after the field's other input filters. */
fun EditText.addInputFilter(filter: InputFilter) {
    filters = filters + filter
}

/** Gives [view] the focus and opens the soft keyboard on it. */
fun Context.showKeyboard(view: View) = view.focus()

/** Shows the resolved text. */
fun TextView.setResourceText(text: ResourceText) = setText(text)
