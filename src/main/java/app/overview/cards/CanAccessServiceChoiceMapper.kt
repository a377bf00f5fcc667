/*
 * Decides whether service choice can be accessed for the selected account. A false input returns
 * Right(false) at once and never touches the stores. A true input takes the first selected account
 * id, and AccountIdMapper passes it to ServiceChoiceStatusForAccount, which asks for that
 * account's status and reduces it to eligible and not enrolled.
 */
package app.overview.cards

import app.account.domain.DataError
import app.account.domain.flatMapRightSingle
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either

class CanAccessServiceChoiceMapper(
    val owner: ResultMapper
) : Function1<Boolean, Single<p.b.a<DataError, Boolean>>> {
  override fun invoke(canAccessServiceChoice: Boolean): Single<p.b.a<DataError, Boolean>> =
      if (!canAccessServiceChoice)
        Single.just<p.b.a<DataError, Boolean>>(Either.Right(false))
      else
        owner.owner.accountsDataStore.selectedAccountId()
            .firstOrError()
            .flatMap(AccountIdMapper(this))

  class AccountIdMapper(
      val owner: CanAccessServiceChoiceMapper
  ) : Function<p.b.a<DataError, String>, Single<p.b.a<DataError, Boolean>>> {
    override fun apply(it: p.b.a<DataError, String>): Single<p.b.a<DataError, Boolean>> =
        it.flatMapRightSingle(onRight = ServiceChoiceStatusForAccount(this))
  }
}
