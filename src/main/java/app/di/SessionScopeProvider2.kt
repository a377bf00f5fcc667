/*
 * Implements a Kodein scope that hands out one StandardScopeRegistry per distinct pair of
 * SessionState.current and UserSession.EMPTY. Under a lock, getRegistry compares that pair with
 * the cached key; on change it calls a on the old registry and caches a new one.
 */
package app.di

import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry
import y.a.a.k0.a

object SessionScopeProvider2 : Scope<Any?> {
    private var cachedKey: Pair<SessionState?, UserSession>? = null
    private var cachedScope: ScopeRegistry? = null

    override fun getRegistry(context: Any?): ScopeRegistry {
        synchronized(this) {
            val sessionState = SessionState.current
            val userSession = synchronized(UserSession) {
                UserSession.EMPTY
            }
            val newKey = Pair(sessionState, userSession)
            // Pair and data-class equality mean equal field values keep the cached registry.
            if (cachedKey != newKey) {
                cachedKey = newKey
                cachedScope?.a()
                cachedScope = StandardScopeRegistry()
            }
            return cachedScope!!
        }
    }
}
