package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single
import p.b.a

/**
 * Whether the account has no notification contacts on any of its preferences, so the general
 * alerts card may offer to set some up.
 */
class NoNotificationsSupplier(val noNotificationsWhere: ((AccountPreference) -> Boolean) -> Single<a<DataError, Boolean>>) :
        () -> Single<a<DataError, Boolean>> {
    override fun invoke(): Single<a<DataError, Boolean>> = noNotificationsWhere.invoke(AnyPreference)

    object AnyPreference : (AccountPreference) -> Boolean {
        override fun invoke(it: AccountPreference): Boolean = true
    }
}
