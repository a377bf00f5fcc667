/*
 * Holds a DeepLink together with the AuthResult it accompanies.
 */
package app.auth

import app.api.AuthResult
import com.solretia.weenergies.models.DeepLink

data class AuthResponse(val deepLink: DeepLink, val type: AuthResult)
