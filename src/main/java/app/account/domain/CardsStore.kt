package app.account.domain

/**
 * The stored states of the overview cards, one serialized entry each.
 */
interface CardsStore {
    fun getCards(): Set<String>
    fun setCards(cardsData: Set<String>)
}
