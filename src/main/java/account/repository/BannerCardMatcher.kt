/*
 * Returns true only when part 0 equals the account id and part 1 equals the banner card's id. The
 * list needs at least two parts.
 */
package account.repository

import com.solretia.weenergies.models.BannerCard

class BannerCardMatcher(private val isInStorage: BannerCard, private val accountId: String) : (List<String>) -> Boolean {
  override fun invoke(it: List<String>) = it[0] == accountId && it[1] == isInStorage.id
}
