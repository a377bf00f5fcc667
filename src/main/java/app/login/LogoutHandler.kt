/*
 * Callback that signs out by calling signOut on the given SessionViewModel.
 */
package app.login

object LogoutHandler : (SessionViewModel) -> Unit {
    override fun invoke(receiver: SessionViewModel) {
        receiver.signOut()
    }
}
