package app.servicechoice

import timber.log.Timber

/**
 * Told when the user confirms leaving the app for the Service Choice scheduling page in the
 * browser, just before the browser is started.
 */
class LeaveAppListener {
    fun onLeaveApp() {
        Timber.i("Leaving the app for the Service Choice scheduling page")
    }
}
