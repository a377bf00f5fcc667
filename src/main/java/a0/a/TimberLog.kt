// Joins R8's a0.a.a to timber.log.Timber: d = Timber's private TREE_OF_SOULS, a(tag) = Timber.tag(tag).
package a0.a

import timber.log.Timber

object a {
    /** Timber's TREE_OF_SOULS (private): each call is handed on to Timber's static facade, which forwards to it. */
    @JvmField val d = Forest

    /** Timber.tag(tag), which returns TREE_OF_SOULS. */
    fun a(tag: String): Forest { Timber.tag(tag); return Forest }

    /** The R8 names of the Tree members called on TREE_OF_SOULS. */
    object Forest {
        fun a(message: String) = Timber.d(message)
        fun b(message: String) = Timber.e(message)
        fun c(t: Throwable) = Timber.e(t)
        fun d(t: Throwable, message: String) = Timber.e(t, message)
        fun f(message: String) = Timber.i(message)
        fun j(message: String) = Timber.w(message)
    }
}
