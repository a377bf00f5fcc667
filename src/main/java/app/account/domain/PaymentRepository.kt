/*
 * Declares wallet availability, setup-intent creation and wallet payment processing, each
 * returning a DataError-or-value result.
 */
package app.account.domain

import com.solretia.weenergies.models.WalletPayment
import e.f.a.b.q.h
import e.f.a.b.r.i
import p.b.i
import p.b.h

interface PaymentRepository {
    fun isWalletEnabled(): r.a.u_2<p.b.a<DataError, Boolean>>
    fun createSetupIntent(params: i): r.a.u_2<p.b.a<DataError, String>>
    fun processPayment(payment: WalletPayment): r.a.u_2<p.b.a<DataError, h<i>>>
}
