package app.auth

/** The sign-in settings under the name the OpenID manager imports. */
typealias AuthServiceConfig = app.api.AuthServiceConfig
