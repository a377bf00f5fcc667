package support.analytics

import android.view.View
import timber.log.Timber

/**
 * Marks the start and the end of a user action (such as a click on a view) in the log, so the
 * work done in between is seen as part of it.
 */
object AnalyticsTracker {

    enum class Event { Clicked }

    @JvmStatic
    fun enter(event: Event, view: View?) {
        val name = view?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() } ?: view?.javaClass?.simpleName
        Timber.d("%s enter: %s", event, name)
    }

    @JvmStatic
    fun exit(event: Event) {
        Timber.d("%s exit", event)
    }
}
