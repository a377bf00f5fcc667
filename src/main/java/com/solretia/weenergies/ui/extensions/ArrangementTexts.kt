package com.solretia.weenergies.ui.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.ResourceText
import app.common.resolveText

/** The text resolved against the fragment's resources, e.g. an amount as currency. */
fun Fragment.displayString(text: ResourceText): String = requireContext().resolveText(text).toString()

/** The text resolved against the context's resources, as a row shows it. */
fun Context.displayText(text: ResourceText): String = resolveText(text)
