package app.autopay.enrollment

import app.account.domain.DataError
import app.common.ResourceText
import io.reactivex.functions.Function

/** Whether the confirmation has a warning under its first paragraph. */
object ItemFilterMapper : Function<p.b.a<DataError, AutopayConfirmationParams>, p.b.a<DataError, Boolean>> {
    override fun apply(t: p.b.a<DataError, AutopayConfirmationParams>) = t.map { it.primaryWarning != ResourceText.EMPTY }
}
