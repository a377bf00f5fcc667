package app.lorleto.billing

import app.account.data.trackUserProperties
import app.analytics.LorleToStatus
import app.analytics.ScreenSource
import app.analytics.forwarding.MainView

/** An account went paper-free (or back): showFilterDialog is the "paperless billing" event. */
fun MainView.trackLorleToEnrollment(accountType: String?, isEnrolled: Boolean, source: ScreenSource) =
    showFilterDialog(accountType, isEnrolled, source)

/** Sets the paperless user property alone; the other user properties stay as they are. */
fun MainView.setUserProperties(lorleToStatus: LorleToStatus?) =
    trackUserProperties(null, lorleToStatus, null, null, null, null, null, null)
