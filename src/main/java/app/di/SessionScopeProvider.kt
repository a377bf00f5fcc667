package app.di

import y.a.a.k0.r_2
import y.a.a.k0.u_2
import y.a.a.k0.z_2
import y.a.a.k0.a

object SessionScopeProvider : r_2<Any> {
    private var lastState: SessionState? = null
    private var cachedScope: u_2? = null

    // hands out a fresh registry whenever the session state has changed
    override fun getRegistry(context: Any): u_2 = synchronized(this) {
        val oldLast = lastState
        val new = SessionState.current
        if (new != oldLast) {
            lastState = new
            // The previous registry's a() runs before it is dropped.
            cachedScope?.a()
            cachedScope = z_2()
        }

        // Never null: lastState starts null and current is never null, so the first call always
        // creates a scope.
        cachedScope!!
    }
}
