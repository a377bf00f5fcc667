/*
 * Stores a set of card strings in a Settings property, and on construction rewrites each stored
 * entry so its text after the last colon becomes false.
 */
package account.repository

import app.account.domain.CardsStore
import app.settings.Settings

class SafetyCardsRepository(
  settings: Settings
) : CardsStore {

  private val cardsStore = settings.PaymentCardsProperty

  override fun setCards(cardsData: Set<String>) {
    cardsStore.set(cardsData)
  }

  override fun getCards(): Set<String> = cardsStore.get()


  init {
    val new = getCards().map {
      // For example, "a:true" becomes "a:false". An entry with no colon becomes "", and entries
      // that end up equal collapse into one.
      it.replaceAfterLast(":", "false", "")
    }.toSet()

    setCards(new)
  }
}
