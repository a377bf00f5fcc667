// Joins the R8 merged static holder t.w.y.b.o0.m.k1.c: its members are Kodein-DI and AppAuth functions.
@file:Suppress("UNCHECKED_CAST")

package t.w.y.b.o0.m.k1

import android.net.Uri
import net.openid.appauth.Preconditions
import net.openid.appauth.internal.UriUtil
import org.kodein.di.DKodein
import org.kodein.di.Instance
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinProperty
import org.kodein.di.TypeToken
import org.kodein.di.direct

object c {
    /** Kodein: `KodeinAware.Instance(type, tag)` (the `by instance()` delegate). */
    fun <T : Any> d(kodeinAware: KodeinAware, type: TypeToken<*>, tag: Any?): KodeinProperty<T> = kodeinAware.Instance(type as TypeToken<T>, tag)

    /** Kodein: `KodeinAware.direct`. */
    fun Y(kodeinAware: KodeinAware): DKodein = kodeinAware.direct

    /** AppAuth: `UriUtil.appendQueryParameterIfNotNull`. */
    fun k(builder: Uri.Builder, name: String, value: Any?) = UriUtil.appendQueryParameterIfNotNull(builder, name, value)

    /** AppAuth: `Preconditions.checkNotEmpty`. */
    fun t(value: String?, errorMessage: Any?): String = Preconditions.checkNotEmpty(value, errorMessage)

    /** AppAuth: `Preconditions.checkNotNull`. */
    fun <T> u(reference: T, errorMessage: Any?): T = Preconditions.checkNotNull(reference, errorMessage)
}
