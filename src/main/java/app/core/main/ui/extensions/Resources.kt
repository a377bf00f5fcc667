package app.core.main.ui.extensions

import androidx.fragment.app.Fragment
import app.common.ResourceText
import app.common.resolveText

/** The text as the screen shows it (app.common.resolveText). */
fun Fragment.resources(text: ResourceText): String = resolveText(text)
