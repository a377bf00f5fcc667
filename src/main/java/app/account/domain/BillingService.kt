/*
 * Declares billing operations for reading tip cards, an account's outage, payment history, bills
 * and alerts, and for submitting a payment. Every method except getSessionToken returns u_2
 * wrapping a, with DataError as the first type argument and the payload second; getSessionToken
 * returns a KeyedCache of String instead.
 */
package app.account.domain

import app.cardcache.KeyedCache
import app.bill.breakdown2.OutageSafetyBundle
import app.outage.report.GasLeakTipBundle
import app.outage.report.SafetyTipCard
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import p.b.a
import r.a.u_2

interface BillingService {
    fun services(): u_2<a<DataError, List<SafetyTipCard>>>
    fun getOutage(account: Account): u_2<a<DataError, Outage>>
    fun paymentHistory(): u_2<a<DataError, List<OutageSafetyBundle>>>
    fun getSessionToken(): KeyedCache<String>
    /**
     * Amount and date arrive as String, and accountIds lets one payment cover several accounts;
     * the Boolean flags select recurring, scheduled and emailed-receipt variants.
     */
    fun makePayment(
        paymentAmount: String,
        paymentMethodId: String,
        paymentDate: String,
        accountIds: List<String>,
        isRecurring: Boolean,
        note: String,
        isScheduled: Boolean,
        reference: String,
        isEmailReceipt: Boolean,
        receiptEmail: String
    ): u_2<a<DataError, Unit>>

    fun bills(): u_2<a<DataError, List<OutageSafetyBundle>>>
    fun alerts(): u_2<a<DataError, List<GasLeakTipBundle>>>

}
