package app.api

/**
 * The OpenID sign-in settings and the API key of the backend, read from resources.
 */
data class AuthServiceConfig(
    val configurationUrl: String,
    val apiKey: String,
    val clientId: String,
    val scope: String,
    val authRedirectUrl: String,
    val logoutRedirectUrl: String,
    val policySignUp: String,
    val policySignIn: String,
    val policyChangePassword: String
)
