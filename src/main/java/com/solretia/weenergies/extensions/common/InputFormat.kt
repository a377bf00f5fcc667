package com.solretia.weenergies.extensions.common

import android.text.TextWatcher
import android.widget.EditText
import app.common.FormattedFieldBase
import com.solretia.weenergies.ui.extensions.attachFormatter

/** Shapes what is typed into the field as the format does (the amount fields' attachFormatter). */
fun applyInputFormat(field: EditText, format: FormattedFieldBase): TextWatcher = field.attachFormatter(format)
