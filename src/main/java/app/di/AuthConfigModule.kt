/*
 * Builds one AuthServiceConfig from the string resources of the Context that the container
 * resolves without a tag. Because the binding is a singleton, the resources are read once, on the
 * first request.
 */
package app.di

import android.content.Context
import app.api.AuthServiceConfig
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

internal object AuthConfigModule : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder): Unit = with(builder) {
        bind<AuthServiceConfig>() with singleton {
            // The first six values are passed by position, so their order must match the
            // constructor's parameter order. The three policy names are passed by name.
            instance<Context>().resources.run {
                AuthServiceConfig(
                    getString(R.string.auth_config_url),
                    getString(R.string.apigee_api_key),
                    getString(R.string.auth_client_id),
                    getString(R.string.auth_scope, getString(R.string.auth_client_id)),
                    getString(R.string.auth_auth_redirect_url),
                    getString(R.string.auth_logout_redirect_url),
                    policySignUp = getString(R.string.auth_policy_signup),
                    policySignIn = getString(R.string.auth_policy_signin),
                    policyChangePassword = getString(R.string.auth_policy_change_password)
                )
            }
        }
    }
}
