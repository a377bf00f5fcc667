// Joins Kodein-DI 6.3.1's shrunk names (y.a.a = org.kodein.di) and its members on Kodein.Builder / DKodein.
@file:Suppress("UNCHECKED_CAST")

package y.a.a

import java.lang.reflect.Type
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.TypeToken
import org.kodein.di.bindings.KodeinBinding
import org.kodein.di.bindings.Scope

/**
 * `e0` = TypeReference. A subclass rather than a typealias: Kotlin 1.9.25 crashes
 * (UpperBoundChecker, IndexOutOfBoundsException) on a typealias supertype whose type argument
 * does not resolve, e.g. `class K : e0<Missing<X>>()`. TypeReference reads the first type
 * argument of its subclass's generic superclass, so `superType` is the same.
 */
abstract class e0<T> : TypeReference<T>()

typealias j = DKodeinAware

/** The facade of types.kt: `h0.a(type)` = `TT(type)`. */
object h0 {
    fun a(type: Type): TypeToken<*> = TT(type)
}

val TypeReference<*>.a: Type get() = superType

fun DKodeinAware.d(): DKodein = dkodein

fun <T : Any> DKodein.c(type: TypeToken<*>, tag: Any?): T = Instance(type as TypeToken<T>, tag)

fun DKodein.b(argType: TypeToken<*>, type: TypeToken<*>, tag: Any?): (Any?) -> Any = Factory(argType as TypeToken<Any?>, type as TypeToken<Any>, tag)

fun Kodein.Builder.g(type: TypeToken<*>, tag: Any?, overrides: Boolean?): Kodein.Builder.TypeBinder<Any> = Bind(type as TypeToken<Any>, tag, overrides)

fun Kodein.Builder.d(): Scope<Any?> = scope

fun Kodein.Builder.a(): TypeToken<Any?> = contextType

fun <C, A, T : Any> Kodein.Builder.TypeBinder<T>.a(binding: KodeinBinding<in C, in A, out T>) = with(binding)
