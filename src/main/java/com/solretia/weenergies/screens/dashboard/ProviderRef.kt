/*
 * Declares an empty internal e0 subclass whose type argument is OpenIdAuthManager.
 */
package com.solretia.weenergies.screens.dashboard

import app.auth.openid.OpenIdAuthManager
import y.a.a.e0

internal class ProviderRef : e0<OpenIdAuthManager>()
