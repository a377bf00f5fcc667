/*
 * Manages one labeled input field inside a ConstraintLayout, which is fetched from
 * getConstraintLayout each time it is needed. Views are bound into lateinit fields, so bindViews
 * must precede bindField and the other view calls. After that, the field gets its label, text, tap
 * handlers, length limit and an optional formatting watcher, and unbindViews releases the binding.
 */
package com.solretia.weenergies.utils.fieldhelpers

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.wecenergygroup.wps.R

import app.common.FormattedFieldBase
import app.common.addFilteringListener
import app.common.focus
import e.d.a.c.b

abstract class FieldViewHelper(val getConstraintLayout: () -> ConstraintLayout,
                                                val onInfoClickedListener: () -> Unit) {
    @BindView(R.id.fieldTypeText)
    lateinit var fieldTypeText: TextView

    @BindView(R.id.fieldInfoButton)
    lateinit var fieldInfoButton: ImageButton

    @BindView(R.id.fieldDividerView)
    lateinit var fieldDividerView: View

    @BindView(R.id.fieldInputText)
    lateinit var fieldInputText: EditText

    private var inputWatcher: TextWatcher? = null
    private var unbinder: Unbinder? = null

    fun bindViews() {
        // Binding happens once; repeated calls do nothing until unbindViews clears unbinder.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, getConstraintLayout())
        }
    }

    fun unbindViews() {
        unbinder?.unbind()
        // Resetting to null lets a later bindViews bind again.
        unbinder = null
    }

    fun setContainerVisibility(visibility: Int) {
        getConstraintLayout().visibility = visibility
    }

    open fun bindField(fieldTypeString: String, fieldInputString: String) {
        fieldTypeText.text = fieldTypeString
        fieldInputText.setText(fieldInputString)

        fieldInfoButton.setOnClickListener { view ->
            // Click tracking wraps the handler
            b.e(b.c.Clicked, view)
            // finally pairs every b.e with b.g even when the listener throws.
            try {
                onInfoClickedListener()
            } finally {
                b.g(b.c.Clicked)
            }
        }

        fieldInfoButton.contentDescription = fieldInfoButton.context.getString(R.string.accessibility_tooltip_descriptive, fieldTypeString)

        // Tapping the label moves focus to the input.
        fieldTypeText.setOnClickListener { view ->
            b.e(b.c.Clicked, view)
            try {
                fieldInputText.focus()
            } finally {
                b.g(b.c.Clicked)
            }
        }

        setDividerActivated(false)
    }

    fun setMaxLengthAndListener(maxLength: Int, formattedField: FormattedFieldBase?) {
        // Assigning a new array replaces all earlier filters; calling with 10 and then 5 leaves
        // only the 5-character limit.
        fieldInputText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // The previous watcher is removed first so repeated calls never stack watchers; a null
        // formattedField leaves none attached.
        inputWatcher?.let { fieldInputText.removeTextChangedListener(it) }

        inputWatcher = formattedField?.let { fieldInputText.addFilteringListener(it) }
    }

    fun setDividerActivated(isActivated: Boolean) {
        fieldDividerView.isActivated = isActivated
    }
}
