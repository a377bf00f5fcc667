package app.di

import org.kodein.di.bindings.Scope

/**
 * The signed-in session: its bindings are built anew once the session state or the user changes.
 */
val SessionScope: Scope<Any?> = SessionScopeProvider2

/**
 * The dashboard cards' stores: they live as long as the session they read from. (Kodein asks a
 * scope for the registry of a lookup made without context with a null context, which
 * SessionScopeProvider does not take.)
 */
val CardScope: Scope<Any?> = SessionScopeProvider2
