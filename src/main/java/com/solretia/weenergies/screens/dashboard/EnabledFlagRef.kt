/*
 * Declares an empty internal e0 subclass whose type argument is Boolean.
 */
package com.solretia.weenergies.screens.dashboard

import y.a.a.e0

internal class EnabledFlagRef : e0<Boolean>()
