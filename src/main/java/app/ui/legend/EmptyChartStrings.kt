package app.ui.legend

import app.common.ResourceText

/**
 * Title and body shown in place of an empty usage chart; the body is ResourceText.EMPTY when there
 * is nothing to add.
 */
data class EmptyChartStrings(val title: ResourceText, val body: ResourceText)
