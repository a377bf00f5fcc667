package app.makepayment

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

/**
 * Keeps only the preferences of the bill due notification type.
 */
object BillDueNotificationFilter : (List<AccountPreference>) -> p.b.p_2<AccountPreference> {
    override fun invoke(preferenceList: List<AccountPreference>): p.b.p_2<AccountPreference> {
        // The filter keeps input order and yields an empty list when nothing matches, before
        // wrapping.
        return p.b.x.d.a.a.b(preferenceList.filter {
            it.type == NotificationType.BILL_DUE
        })
    }
}
