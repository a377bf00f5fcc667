package app.api

/** The debug menu's name for the signed-in session. */
typealias TokenService = AuthSessionManager
