/*
 * Whatever value arrives from FlaggedAccountMapper, this returns the view model's live
 * selectedAccount stream, so CardSelectionAction switches to ongoing account updates.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.functions.Function

class SelectedAccountMapper(
    val owner: ContextualCardViewModel
) : Function<p.b.a<*, *>, Flowable<p.b.a<DataError, Account>>> {
  override fun apply(it: p.b.a<*, *>): Flowable<p.b.a<DataError, Account>> = owner.run {
    accountsDataStore.selectedAccount()
  }
}
