package app.auth.openid

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import com.solretia.weenergies.service.impl.NoNetworkAvailableException
import net.openid.appauth.AuthorizationManagementActivity
import java.util.Objects

/**
 * Runs as an action that opens the authorization page in a browser and hands the result back
 * through completeIntent or cancelIntent.
 */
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
        // If connectivity.isAuthenticated() returns false, this throws before any request field is
        // read and nothing is launched.
        if (!connectivity.isAuthenticated()) throw NoNetworkAvailableException()
        authService.a()
        Objects.requireNonNull(authRequest)
        Objects.requireNonNull(completeIntent)
        Objects.requireNonNull(customTabIntent)
        authService.a()
        // With no browser descriptor the launch fails with ActivityNotFoundException, and no URI
        // is built.
        val browser = authService.d_4 ?: throw ActivityNotFoundException()

        // Build the authorization URI from the request
        val builder = authRequest.a_4.a_4.buildUpon()
            .appendQueryParameter("redirect_uri", authRequest.g.toString())
            .appendQueryParameter("client_id", authRequest.b)
            .appendQueryParameter("response_type", authRequest.f_3)
        t.w.y.b.o0.m.k1.c.k(builder, "display", authRequest.c_3)
        t.w.y.b.o0.m.k1.c.k(builder, "login_hint", authRequest.d)
        t.w.y.b.o0.m.k1.c.k(builder, "prompt", authRequest.e)
        t.w.y.b.o0.m.k1.c.k(builder, "state", authRequest.i)
        t.w.y.b.o0.m.k1.c.k(builder, "scope", authRequest.h)
        t.w.y.b.o0.m.k1.c.k(builder, "response_mode", authRequest.m)
        // code_challenge and its method are sent only when j_2 is set. TokenRequestMapper sends
        // j_2 as the code verifier, so the two must stay paired.
        if (authRequest.j_2 != null) {
            builder.appendQueryParameter("code_challenge", authRequest.k)
                .appendQueryParameter("code_challenge_method", authRequest.l)
        }
        // Extra parameters go last. A key that is already present is appended a second time, not
        // replaced.
        for ((key, value) in authRequest.n) {
            builder.appendQueryParameter(key, value)
        }
        val uri = builder.build()

        // When browser.d is true the custom-tab intent is reused, otherwise a plain VIEW intent.
        // setPackage then limits either one to browser.a.
        val authIntent = if (browser.d) customTabIntent.a else Intent("android.intent.action.VIEW")
        authIntent.setPackage(browser.a)
        authIntent.setData(uri)
        v.a.a.w.a.a("Using %s as browser for auth, custom tab = %s", authIntent.getPackage(), browser.d.toString())
        v.a.a.w.a.a("Initiating authorization request to %s", authRequest.a_4.a_4)

        val context = authService.a_4
        val intent = Intent(context, AuthorizationManagementActivity::class.java)
        intent.putExtra("authIntent", authIntent)
        // The request is passed as the string from b(), not as an object.
        intent.putExtra("authRequest", authRequest.b().toString())
        intent.putExtra("completeIntent", completeIntent)
        intent.putExtra("cancelIntent", cancelIntent)
        context.startActivity(intent)
    }
}
