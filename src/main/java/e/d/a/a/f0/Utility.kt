// Joins e.d.a.a.f0 (shrunk utilities of Dynatrace OneAgent, which no registry serves): its debug log,
// through Timber.
package e.d.a.a.f0

import timber.log.Timber

object a {
    @JvmStatic fun l(tag: String, message: String) = Timber.tag(tag).d(message)
}
