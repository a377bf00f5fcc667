/*
 * Holds the generic List<BannerCard> type so Gson in RemoteConfigRepository can deserialize banner
 * lists.
 */
package app.auth.openid

import com.google.gson.reflect.TypeToken
import com.solretia.weenergies.models.BannerCard

internal class BannerCardListType : TypeToken<List<BannerCard>>()
