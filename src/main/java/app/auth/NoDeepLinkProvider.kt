/*
 * A function object that always returns DeepLink.NONE.
 */
package app.auth

import com.solretia.weenergies.models.DeepLink

object NoDeepLinkProvider : () -> DeepLink {
    override fun invoke() = DeepLink.NONE
}
