package com.solretia.weenergies.utils

import android.view.View
import android.widget.EditText

/** When a nickname field loses focus, drops the spaces typed before or after the nickname. */
object NicknameFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val input = view as? EditText ?: return
        val text = input.text.toString()
        if (!hasFocus && text != text.trim()) input.setText(text.trim())
    }
}
