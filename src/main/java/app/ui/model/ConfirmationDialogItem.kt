/*
 * Base for confirmation dialogs: subclasses give the title and message, share fixed OK and Cancel
 * button texts, and pass a numeric id up to UiModelBase.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

sealed class ConfirmationDialogItem(id: Int) : UiModelBase(id) {
    val positiveText: ResourceText =
            ResourceText(R.string.general_ok)
    val negativeText: ResourceText =
            ResourceText(R.string.general_cancel)

    abstract val message: ResourceText

    abstract val title: ResourceText

}
