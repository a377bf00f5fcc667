/*
 * Persists banner card entries as a string set in Settings, reading and writing through
 * BannerCardsStorageRef.
 */
package account.repository

import app.settings.Settings
import app.account.domain.BannerCardStorage
import kotlin.reflect.KMutableProperty0

class BannerCardsStore(userSettings: Settings) : BannerCardStorage {

  private val storage: KMutableProperty0<Set<String>> = BannerCardsStorageRef(userSettings)

  override fun save(cardsData: Set<String>) {
    // Replaces the stored set instead of merging, so callers must pass the complete set.
    storage.set(cardsData)
  }

  override fun get(): Set<String> = storage.get()

}
