/*
 * Enumerates the three login methods a stored preference can name.
 */
package com.solretia.weenergies.models

enum class LoginMethodPreference {
    BIOMETRIC_AUTH,
    USE_PASSWORD,
    QUICK_LOGIN;

    companion object
}
