package com.solretia.weenergies.extensions

import android.view.View
import android.widget.EditText

/** Gives the input field the listener that runs when it gains or loses focus. */
fun setFocusListener(input: EditText, listener: View.OnFocusChangeListener) {
    input.onFocusChangeListener = listener
}
