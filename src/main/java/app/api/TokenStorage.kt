package app.api

import io.reactivex.Flowable

/**
 * Keeps the signed-in session: one OpenID state of type [S] and one token string (the sign-in
 * policy), and tells when the user signs in or out.
 */
interface TokenStorage<S> {

    /**
     * True after a state is stored, false after it is cleared.
     */
    val stateChanges: Flowable<Boolean>

    fun getState(): S?

    /**
     * A null state signs out.
     */
    fun setState(authState: S?)

    fun getToken(): String?

    fun setToken(token: String?)

    /**
     * Whether a session is stored, as it changes.
     */
    fun observeValid(): Flowable<Boolean> = stateChanges
}
