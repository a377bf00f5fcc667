/*
 * An empty e0 subclass typed with a star-projected TokenStorage.
 */
package com.solretia.weenergies.screens.onboarding

import app.api.TokenStorage
import y.a.a.e0

class CredentialsTypeToken : e0<TokenStorage<*>>()
