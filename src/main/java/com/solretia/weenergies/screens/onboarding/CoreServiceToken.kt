/*
 * An empty e0 subclass whose type argument is OpenIdAuthManager.
 */
package com.solretia.weenergies.screens.onboarding

import app.auth.openid.OpenIdAuthManager
import y.a.a.e0

class CoreServiceToken : e0<OpenIdAuthManager>()
