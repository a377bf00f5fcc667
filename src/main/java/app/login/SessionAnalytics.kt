package app.login

import app.analytics.forwarding.MainView

/** The error screen's analytics call, under the reporter's name. */
fun MainView.trackSignOut() = showLogout()
