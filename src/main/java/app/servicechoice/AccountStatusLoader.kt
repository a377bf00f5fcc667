/*
 * Loads an account's service choice status through the serviceChoiceDataStore reached via the
 * handler's owner, returning that Single unchanged.
 */
package app.servicechoice

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Single

class AccountStatusLoader(private val owner: PlanEnrollmentViewModel.AccountStatusHandler) : (String) -> Single<p.b.a<DataError, ServiceChoiceStatus>> {
    override fun invoke(accountId: String): Single<p.b.a<DataError, ServiceChoiceStatus>> = owner.owner.serviceChoiceDataStore.loadStatus(accountId)
}
