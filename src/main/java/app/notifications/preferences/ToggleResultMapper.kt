/*
 * Turns the toggle check into a result: true yields an error holding GenericError.Placeholder, and
 * false yields the shared unitDataModel.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.account.domain.GenericError
import app.account.domain.dataModelError
import app.account.domain.unitDataModel

object ToggleResultMapper : (Boolean) -> p.b.a<DataError, Unit> by {
    if (it) dataModelError<Unit>(GenericError.Placeholder) else unitDataModel
}
