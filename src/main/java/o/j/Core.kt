// Joins shrunk member names on real androidx.core types (NestedScrollView, AccessibilityNodeInfoCompat).
package o.j

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView

fun NestedScrollView.q(direction: Int): Boolean = fullScroll(direction)
fun AccessibilityNodeInfoCompat.l(label: View) = setLabeledBy(label)
