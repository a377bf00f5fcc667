/*
 * Asks the analytics reporter to show a permission rationale unless the result is AUTHORIZED or
 * CANCELLED.
 */
package app.auth

import app.api.AuthResult
import io.reactivex.functions.Consumer

internal class AuthStatusConsumer<T>(private val viewModel: AuthViewModel) : Consumer<Any> {
    override fun accept(element: Any) {
        // Non-AuthResult elements throw ClassCastException.
        with(element as AuthResult) {
            if (this != AuthResult.AUTHORIZED && this != AuthResult.CANCELLED)
                viewModel.analyticsReporter.showPermissionRationale()
        }
    }
}
