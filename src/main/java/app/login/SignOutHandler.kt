/*
 * Callback that calls signOut on the given SessionViewModel.
 */
package app.login

object SignOutHandler : (SessionViewModel) -> Unit {
    override fun invoke(receiver: SessionViewModel) {
        receiver.signOut()
    }
}
