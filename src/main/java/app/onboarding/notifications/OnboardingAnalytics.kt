package app.onboarding.notifications

import app.analytics.forwarding.MainView

/** The user skipped a notification step ("ask me later"): showDeviceStatus is that event. */
fun MainView.reportDecline(type: NotificationUpdateType) = showDeviceStatus(type)

/** A bill limit was entered and saved: hideSplash is the "dollar limit entered" event. */
fun MainView.reportSave() = hideSplash()
