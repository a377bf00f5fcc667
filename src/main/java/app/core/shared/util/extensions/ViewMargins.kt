package app.core.shared.util.extensions

import android.view.View
import android.view.ViewGroup

/** Sets the start and end margins (layout-direction aware) that are given; the others stay. */
fun View.setMargins(start: Int? = null, end: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    layoutParams = params
}
