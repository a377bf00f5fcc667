/*
 * Callback that asks the given SessionViewModel to finish its screen.
 */
package app.login

object ExitScreenHandler : (SessionViewModel) -> Unit {
    override fun invoke(receiver: SessionViewModel) {
        receiver.finishScreen()
    }
}
