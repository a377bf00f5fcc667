/*
 * Handles the result of a card dismissal. On a Right it clears the account keys cache and evicts
 * the card from the details cache. It also evicts the card from the preferences cache when
 * persistDismissal was given. A Left changes nothing.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import r.a.d0.Consumer

class CardDismissalConsumer(
  val repository: AccountRepository,
  val cardId: String,
  val persistDismissal: Boolean?
) : Consumer<Either<DataError, Unit>> {
  override fun accept(t: Either<DataError, Unit>) {
    when (t) {
      is Either.Right -> {
        repository.accountKeysCache.clear()
        repository.accountDetailsCache.evict(cardId)
        // Only whether persistDismissal is null matters, so true and false both evict.
        if (persistDismissal != null) {
          repository.accountPreferencesCache.evict(cardId)
        }
      }
      is Either.Left -> {
      }
    }
  }
}
