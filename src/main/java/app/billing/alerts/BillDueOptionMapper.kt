/*
 * Wraps BillDueFilter as an Rx Function so PreferenceFlowMapper can map each loaded preference
 * result with it; the incoming p.b.a value applies BillDueFilter through d.
 */
package app.billing.alerts

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Function
import p.b.p_2
import p.b.d

object BillDueOptionMapper :
    Function<p.b.a<DataError, List<AccountPreference>>, p.b.a<DataError, p_2<AccountPreference>>> {

    override fun apply(preferenceList: p.b.a<DataError, List<AccountPreference>>): p.b.a<DataError, p_2<AccountPreference>> =
        preferenceList.d(BillDueFilter)
}
