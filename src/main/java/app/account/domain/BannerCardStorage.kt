package app.account.domain

/**
 * The banners already shown, one "accountId:bannerId" entry each.
 */
interface BannerCardStorage {
    fun get(): Set<String>
    fun save(cardsData: Set<String>)
}
