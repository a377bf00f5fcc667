/*
 * Declares an empty internal e0 subclass whose type argument is DateTimeWrapper.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateTimeWrapper
import y.a.a.e0

internal class UnitRef : e0<DateTimeWrapper>()
