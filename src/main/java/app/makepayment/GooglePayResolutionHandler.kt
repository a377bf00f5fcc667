/*
 * Handles a result for the make-payment screen: on Either.Right it calls e.f.a.b.r.b.a with p1.i,
 * the activity and 5; on Either.Left it passes p1.i to showError.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i
import p.b.h

class GooglePayResolutionHandler(private val activity: MakePaymentActivity) : Function1<p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>, Unit> {
    override fun invoke(p1: p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>) {
        when (p1) {
            is Either.Right -> {
                e.f.a.b.r.b.a(p1.i, activity, 5)
            }
            is Either.Left -> activity.showError(p1.i)
        }
    }
}
