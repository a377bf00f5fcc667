package com.solretia.weenergies.screens.onboarding

import app.api.AuthService
import y.a.a.e0

/** Type token for [AuthService]. */
internal class AuthServiceToken : e0<AuthService>() {
}
