package app.onboarding.notifications

import app.analytics.forwarding.MainView

/** The user skipped a notification step ("ask me later"): showDeviceStatus is that event. */
fun MainView.reportDecline(type: NotificationUpdateType) = showDeviceStatus(type)

/** A bill limit was entered and saved: hideSplash is the "dollar limit entered" event. */
fun MainView.reportSave() = hideSplash()

/** An account went paper-free (or back): showFilterDialog is the "paperless billing" event. */
fun MainView.reportLorleToEnrollment(accountType: String?, isEnrolled: Boolean, source: app.analytics.ScreenSource) =
    showFilterDialog(accountType, isEnrolled, source)
