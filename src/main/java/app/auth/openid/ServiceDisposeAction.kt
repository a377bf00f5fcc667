/*
 * Holds authService, and its run() only calls authService.b().
 */
package app.auth.openid

import v.a.a.b

internal class ServiceDisposeAction(
    private val authService: v.a.a.e_2
) : r.a.d0.a {
    override fun run() {
        authService.b()
    }
}
