/*
 * Supplies a custom accessibility delegate that fills in a view's content description from a
 * resource-backed label.
 */
package app.dashboard

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.common.resolveDescription
import app.common.ResourceText

class ContentDescriptionDelegate(private val label: ResourceText) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Set after the superclass call so this description overrides any it assigned.
        info.contentDescription = resolveDescription(host, label)
    }
}
