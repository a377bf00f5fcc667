package app.di

import org.kodein.di.bindings.Scope

/**
 * The signed-in session: its bindings are built anew once the session state or the user changes.
 */
val SessionScope: Scope<Any?> = SessionScopeProvider2

/**
 * The dashboard cards' stores: built anew once the session state changes.
 */
val CardScope: Scope<Any> = SessionScopeProvider
