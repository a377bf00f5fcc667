// Joins o.h.c (shrunk androidx.constraintlayout.widget) to the real constraintlayout classes.
package o.h.c

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

typealias d = ConstraintSet

fun ConstraintSet.c(constraintLayout: ConstraintLayout) = clone(constraintLayout)
fun ConstraintSet.d(startID: Int, startSide: Int, endID: Int, endSide: Int) = connect(startID, startSide, endID, endSide)
fun ConstraintSet.b(viewId: Int, anchor: Int) = clear(viewId, anchor)
// a(layout, true) is the package-private applyToInternal(layout, true); applyTo(layout) is the public way to it.
fun ConstraintSet.a(constraintLayout: ConstraintLayout, @Suppress("UNUSED_PARAMETER") applyPostLayout: Boolean) = applyTo(constraintLayout)
