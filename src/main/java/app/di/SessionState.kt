/*
 * Identity token with no equals override, so SessionScopeProvider detects changes by reference.
 */
package app.di

class SessionState {
    companion object {
        var current: SessionState = SessionState()
            internal set
    }
}
