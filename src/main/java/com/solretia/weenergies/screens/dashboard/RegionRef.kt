/*
 * Declares an empty internal e0 subclass whose type argument is DateProvider.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

internal class RegionRef : e0<DateProvider>()
