/*
 * Gives the chart host view's accessibility node a class name resolved from an empty resource
 * text, and marks the node enabled.
 */
package app.ui.legend

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.common.ResourceText
import app.common.resolveText

class ChartAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = host.resolveText(ResourceText.EMPTY)
        info.isEnabled = true
    }
}
