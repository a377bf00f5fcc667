/*
 * Applies BankAccountExtractor to an autopay status result through `d`; the error type stays
 * DataError while the value type becomes AutopayBankAccount?.
 */
package app.autopay.enrollment

import io.reactivex.functions.Function
import app.account.domain.DataError
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus
import p.b.d

object BankAccountResultMapper : Function<p.b.a<DataError, AutopayStatus>, p.b.a<DataError, AutopayBankAccount?>> {
    override fun apply(t: p.b.a<DataError, AutopayStatus>) = t
        .d(BankAccountExtractor)
}
