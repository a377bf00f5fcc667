/*
 * Empty e0 subclass with ProfileDataStore as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.ProfileDataStore
import y.a.a.e0

internal class RouteRef : e0<ProfileDataStore>()
