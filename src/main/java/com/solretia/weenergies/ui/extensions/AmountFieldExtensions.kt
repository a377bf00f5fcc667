package com.solretia.weenergies.ui.extensions

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.common.FormattedFieldBase
import app.common.ResourceText
import app.common.resolveText
import app.data.live.RxLiveData
import androidx.lifecycle.LifecycleOwner
import com.solretia.weenergies.utils.observeSafely as observeOn
import org.reactivestreams.Publisher
import app.ui.extensions.attachFormatter as attach

/** Masks the field's text with the formatter as it is typed (app.ui.extensions.attachFormatter). */
fun EditText.attachFormatter(formatter: FormattedFieldBase): TextWatcher = attach(formatter)

/** Puts the text into the field, the cursor at its end. */
fun EditText.setFormattedText(text: ResourceText) {
    setText(resolveText(text))
    setSelection(this.text.length)
}

/** Gives [view] the focus and shows the soft keyboard for it once the view has settled. */
fun Context.showKeyboardDelayed(view: View) {
    view.postDelayed({
        view.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }, 100)
}

/** [com.solretia.weenergies.utils.observeSafely] under the name the autopay dialogs import. */
fun <T> LifecycleOwner.observeSafely(data: RxLiveData<T>, observer: (T) -> Unit) = observeOn(data, observer)

/** [com.solretia.weenergies.utils.observeSafely] under the name the autopay dialogs import. */
fun <T> LifecycleOwner.observeSafely(publisher: Publisher<T>, observer: (T) -> Unit) = observeOn(publisher, observer)
