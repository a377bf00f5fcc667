/*
 * Starts an OpenID authorization request through authService once a network check passes. run()
 * asks connectivity first, then hands authRequest, completeIntent, cancelIntent and
 * customTabIntent to performAuthorizationRequest unchanged and in that order.
 */
package app.auth.openid

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import com.solretia.weenergies.service.impl.NoNetworkAvailableException
import net.openid.appauth.AuthorizationManagementActivity
import java.util.Objects
import o.e.a.a

internal class AuthIntentLauncher(
    private val connectivity: OpenIdAuthManager,
    private val authService: v.a.a.e_2,
    private val authRequest: v.a.a.c,
    private val completeIntent: PendingIntent,
    private val cancelIntent: PendingIntent,
    private val customTabIntent: o.e.a.b
) : r.a.d0.a {
    @Throws(NoNetworkAvailableException::class)
    override fun run() {
        // If connectivity.isNetworkConnected() returns false, this throws before any request field is
        // read and nothing is launched.
        if (!connectivity.isNetworkConnected()) throw NoNetworkAvailableException()
        authService.performAuthorizationRequest(authRequest, completeIntent, cancelIntent, customTabIntent)
    }
}
