/*
 * Empty e0 subclass with AuthService as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.AuthService
import y.a.a.e0

internal class GroupRef : e0<AuthService>()
