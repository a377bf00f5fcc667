package app.ui.extensions

import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import app.common.FormattedFieldBase
import app.common.addFilteringListener

/** Masks the field's text with the formatter as it is typed (addFilteringListener). */
fun EditText.attachFormatter(formatter: FormattedFieldBase): TextWatcher = addFilteringListener(formatter)

/** Gives the list its items while the switch is on, and an empty list while it is off. */
@Suppress("UNCHECKED_CAST")
fun provideData(isChecked: Boolean, adapter: ListAdapter<*, *>?, items: List<Any>) {
    (adapter as ListAdapter<Any, *>?)?.submitList(if (isChecked) items else emptyList())
}
