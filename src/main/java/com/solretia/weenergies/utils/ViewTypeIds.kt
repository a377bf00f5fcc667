package com.solretia.weenergies.utils

import kotlin.reflect.KClass

/** A list row's view type for items of this class: the same class always gives the same number. */
fun KClass<*>.viewTypeId(): Int = java.name.hashCode()
