/*
 * Holds a login id, with a mutable shared EMPTY default instance.
 */
package app.di

data class UserSession(
    val loginId: String = ""
) {
    companion object {
        var EMPTY = UserSession()
    }
}
