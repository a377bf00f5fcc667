package app.ui.extensions

import android.view.View
import android.view.ViewGroup

/** Changes the given margins of the view; the others stay. Does nothing without margin params. */
fun View.updateMargins(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    leftMargin?.let { params.leftMargin = it }
    topMargin?.let { params.topMargin = it }
    rightMargin?.let { params.rightMargin = it }
    bottomMargin?.let { params.bottomMargin = it }
    layoutParams = params
}
