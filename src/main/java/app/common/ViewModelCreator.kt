/*
 * Lets ViewModelProvider accept a KClass, and derives an Int key from a KClass's hashCode.
 */
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelProvider.get(klass: KClass<T>): T =
    get(klass.java)

fun getClassKey(klass: KClass<*>) =
    klass.hashCode()
