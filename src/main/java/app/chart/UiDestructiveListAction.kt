/*
 * Destructive list action. As a data class, two actions with equal text are equal.
 */
package app.chart

import app.common.ResourceText

internal data class UiDestructiveListAction(
    override val textResource: ResourceText
) : UiListAction()
