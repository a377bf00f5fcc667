package app.api

/**
 * How an OpenID authorization round trip ended, as [AuthService.handleAuthResult] reports it.
 */
enum class AuthResult {
    /** The code was exchanged for tokens: the user is signed in. */
    AUTHORIZED,
    /** The user closed the sign-in page. */
    CANCELLED,
    /** The end-session redirect came back: the stored state is cleared. */
    LOGGED_OUT,
    /** A response for a redirect this app does not know. */
    UNKNOWN_RESPONSE
}
