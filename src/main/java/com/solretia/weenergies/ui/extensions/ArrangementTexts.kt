package com.solretia.weenergies.ui.extensions

import androidx.fragment.app.Fragment
import app.common.ResourceText
import app.common.resolveText

/** The text resolved against the fragment's resources, e.g. an amount as currency. */
fun Fragment.displayString(text: ResourceText): String = requireContext().resolveText(text).toString()
