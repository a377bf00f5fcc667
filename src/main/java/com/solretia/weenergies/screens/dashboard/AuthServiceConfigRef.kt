/*
 * Declares an empty internal subclass of e0 typed with AuthServiceConfig.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.AuthServiceConfig
import y.a.a.e0

internal class AuthServiceConfigRef : e0<AuthServiceConfig>()
