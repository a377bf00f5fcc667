/*
 * Declares an empty internal subclass of e0 typed with AuthService.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.AuthService
import y.a.a.e0

internal class AuthServiceRef : e0<AuthService>()
