/*
 * A function object that returns the deep link of an AuthResponse.
 */
package app.auth

import com.solretia.weenergies.models.DeepLink

object DeepLinkExtractor : (AuthResponse) -> DeepLink {
    override fun invoke(it: AuthResponse) = it.deepLink
}
