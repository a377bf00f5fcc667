/*
 * Callback that calls signOut on the given SessionViewModel, the same action that SignOutHandler
 * and LogoutHandler take.
 */
package app.login

object RetrySignOutHandler : (SessionViewModel) -> Unit {
    override fun invoke(receiver: SessionViewModel) {
        receiver.signOut()
    }
}
