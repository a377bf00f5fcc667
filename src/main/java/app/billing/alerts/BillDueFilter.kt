/*
 * Keeps only the preferences whose type is BILL_DUE and passes that filtered list, possibly empty,
 * to p.b.x.d.a.a.b to build the p_2 result.
 */
package app.billing.alerts

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import p.b.p_2

object BillDueFilter : (List<AccountPreference>) -> p_2<AccountPreference> {

    override fun invoke(preferenceList: List<AccountPreference>): p_2<AccountPreference> =
        p.b.x.d.a.a.b(preferenceList.filter { it.type == NotificationType.BILL_DUE })
}
