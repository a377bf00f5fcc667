/*
 * Loads the service choice status for an account id. The call goes through the owner's
 * bindingStore, whose load block runs accountService.fetchServiceChoiceStatus with that id.
 */
package app.servicechoice

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Flowable

internal class ServiceChoiceAccountLookup(
    private val loader: AccountStatusLoader
) : (String) -> Flowable<p.b.a<DataError, ServiceChoiceStatus>> {

    override fun invoke(accountId: String): Flowable<p.b.a<DataError, ServiceChoiceStatus>> {
        return loader.owner.bindingStore.load {
            loader.owner.accountService.fetchServiceChoiceStatus(accountId)
        }
    }
}
