/*
 * Maps any v.a.a.t_2 to AUTHORIZED; other input types throw ClassCastException.
 */
package app.auth.openid

import app.api.AuthResult

internal object TokenToStatusMapper : r.a.d0.j<Any?, AuthResult> {
    override fun apply(obj: Any?): AuthResult {
        obj as v.a.a.t_2
        return AuthResult.AUTHORIZED
    }
}
