/*
 * Declares an empty internal e0 subclass whose type argument is ServiceChoiceDataStore.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.ServiceChoiceDataStore
import y.a.a.e0

internal class ThemeRef : e0<ServiceChoiceDataStore>()
