package app.fragment.util

import androidx.fragment.app.Fragment
import app.common.ResourceText
import app.common.resolveText

/** An amount already made currency text (e.g. "$12.50"), resolved against the fragment's resources. */
fun Fragment.formatAsCurrency(amount: ResourceText): String = requireContext().resolveText(amount)
