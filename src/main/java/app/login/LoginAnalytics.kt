package app.login

import app.analytics.forwarding.MainView

/** The landing screen's analytics calls, under the reporter's names. */
fun MainView.trackSignInError() = showError()

fun MainView.trackLoginSuccess() = showSuccess()

fun MainView.trackDismiss() = dismissDialog()
