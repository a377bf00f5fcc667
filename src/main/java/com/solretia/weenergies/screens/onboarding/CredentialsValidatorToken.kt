/*
 * An empty e0 subclass whose type argument is ConnectivityMonitor.
 */
package com.solretia.weenergies.screens.onboarding

import app.api.ConnectivityMonitor
import y.a.a.e0

class CredentialsValidatorToken : e0<ConnectivityMonitor>()
