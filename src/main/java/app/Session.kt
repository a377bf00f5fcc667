package app

/** The session state whose replacement resets the session scope. */
typealias Session = app.di.SessionState
