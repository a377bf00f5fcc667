/*
 * Declares an empty internal e0 subclass typed with star-projected TokenStorage.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.TokenStorage
import y.a.a.e0

internal class AuthStateRef : e0<TokenStorage<*>>()
