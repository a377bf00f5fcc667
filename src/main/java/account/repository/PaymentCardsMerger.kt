/*
 * Joins bank accounts and cards into one PaymentCards, bank accounts first, and keeps the credit
 * cards' default id. A null list counts as empty, e.g. 2 accounts and 3 cards give 5 entries.
 */
package account.repository

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.PaymentCards

object PaymentCardsMerger : (AchAccounts, PaymentCards) -> PaymentCards {
  override fun invoke(bankAccounts: AchAccounts, creditCards: PaymentCards): PaymentCards {
    val defaultCardId = creditCards.defaultCardId

    return PaymentCards((bankAccounts.accounts.orEmpty() + creditCards.cards.orEmpty()),
        defaultCardId = defaultCardId)
  }
}
