package com.solretia.weenergies.auth.impl

/**
 * The landing screen's name for the OpenID manager: same four arguments (token storage, settings,
 * the screen, connectivity).
 */
typealias ConnectionHandler = app.auth.openid.OpenIdAuthManager
