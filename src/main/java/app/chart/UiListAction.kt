/*
 * Sealed base for the list actions ListActionsViewModel shows, each carrying its display text.
 */
package app.chart

import app.common.ResourceText

sealed class UiListAction {
    abstract val textResource: ResourceText
}
