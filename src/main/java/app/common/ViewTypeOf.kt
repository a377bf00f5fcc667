package app.common

import kotlin.reflect.KClass

/**
 * The view type of the items of [klass], as [ViewTypeAdapter] gives it for each item: adapters
 * match it in onCreateViewHolder.
 */
fun viewTypeOf(klass: KClass<*>): Int = getClassKey(klass)
