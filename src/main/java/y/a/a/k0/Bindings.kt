// Joins Kodein-DI 6.3.1's shrunk names (y.a.a.k0 = org.kodein.di.bindings) to the real library.
@file:Suppress("UNCHECKED_CAST")

package y.a.a.k0

import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.StandardScopeRegistry

/**
 * These short names stand for Kodein's binding and scope types.
 */
typealias k<C> = NoArgBindingKodein<C>
typealias m<C> = NoArgSimpleBindingKodein<C>
typealias r_2<C> = Scope<C>
typealias u_2 = ScopeRegistry
typealias z_2 = StandardScopeRegistry

/** `x_2(scope, contextType, createdType, refMaker, sync, creator)` = Singleton's constructor. */
fun <C, T : Any> x_2(scope: Scope<C>, contextType: TypeToken<in C>, createdType: TypeToken<*>, refMaker: RefMaker?, sync: Boolean, creator: NoArgSimpleBindingKodein<C>.() -> T): Singleton<C, T> =
    Singleton(scope, contextType, createdType as TypeToken<out T>, refMaker, sync, creator)

/**
 * Empties the registry of the instances it holds for its scope. A singleton bound to that scope is
 * then created anew on its next retrieval.
 */
fun ScopeRegistry.a() = clear()
