/*
 * Holds one shared colors value, which is always ResourceText.EMPTY.
 */
package app.chart

import app.common.ResourceText

internal object ThemeColors {
    val colors: ResourceText = ResourceText.EMPTY
}
