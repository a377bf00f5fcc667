/*
 * Notifies one optional listener on any editor action, and when Back is released before the input
 * method handles it. In both cases the listener runs before the superclass handling. Setting a new
 * listener replaces the previous one.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import o.b.i.k

class KeyboardDismissListenerEditText(context: Context, attrs: AttributeSet?) : k(context, attrs) {

    private var keyboardDismissedListener: (() -> Unit)? = null

    override fun onEditorAction(actionCode: Int) {
        keyboardDismissedListener?.invoke()
        super.onEditorAction(actionCode)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardDismissedListener?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setKeyboardDismissedListener(listener: () -> Unit) {
        keyboardDismissedListener = listener
    }
}
