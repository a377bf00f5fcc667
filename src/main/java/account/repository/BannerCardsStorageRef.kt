/*
 * Delegates every property read and write to Settings.bannerCardsStorage.
 */
package account.repository

import app.settings.Settings
import kotlin.reflect.KMutableProperty0

class BannerCardsStorageRef(settings: Settings) : KMutableProperty0<Set<String>> by settings::bannerCardsStorage
