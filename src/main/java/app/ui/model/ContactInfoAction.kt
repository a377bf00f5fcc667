package app.ui.model

import app.chart.UiDestructiveListAction
import app.chart.UiRegularListAction
import app.chart.UiListAction
import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Each entry carries the list row it shows. Delete uses the destructive style, while edit and
 * cancel use the regular one.
 */
enum class ContactInfoAction(val listAction: UiListAction) {

    /**
     * Edit existing contact info
     */
    EditContactInfoAction(UiRegularListAction(
        textResource = ResourceText(R.string.general_edit)
    )),
    /**
     * Delete existing contact info
     */
    DeleteContactInfoAction(UiDestructiveListAction(
        textResource = ResourceText(R.string.general_delete)
    )),
    /**
     * Cancel the contact info action list
     */
    CancelContactInfoAction(UiRegularListAction(
        textResource = ResourceText(R.string.general_cancel)
    )),
}
