/*
 * Regular list action. Data-class equality compares only its text resource.
 */
package app.chart

import app.common.ResourceText

internal data class UiRegularListAction(
    override val textResource: ResourceText
) : UiListAction()
