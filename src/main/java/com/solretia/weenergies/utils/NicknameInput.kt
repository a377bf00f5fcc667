package com.solretia.weenergies.utils

import android.text.InputFilter
import androidx.fragment.app.Fragment
import app.common.hideKeyboard

/** The input rules of an account nickname field. */
object ServicePlanItem {
    /** The longest nickname an account can have. */
    const val MAX_NICKNAME_LENGTH = 30

    /** Stops the typing at the longest nickname. */
    val inputFilter: InputFilter = InputFilter.LengthFilter(MAX_NICKNAME_LENGTH)
}

/** Closes the soft keyboard of the fragment's focused field, so what shows under it can be seen. */
fun Fragment.bind() = hideKeyboard()
