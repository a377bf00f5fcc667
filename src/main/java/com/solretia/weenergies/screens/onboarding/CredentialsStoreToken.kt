/*
 * An empty e0 subclass whose type argument is AuthServiceConfig.
 */
package com.solretia.weenergies.screens.onboarding

import app.api.AuthServiceConfig
import y.a.a.e0

class CredentialsStoreToken : e0<AuthServiceConfig>()
