/*
 * Rx Function mapping Boolean results to Unit by calling d with AccountPrefsController.
 */
package app.account.alerts

import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.d

val AccountKeyMapper = Function<p.b.a<ErrorType, Boolean>, p.b.a<ErrorType, Unit>> {
    it.d(AccountPrefsController)
}
