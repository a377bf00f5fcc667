/*
 * Singleton e0 subclass carrying DateProvider as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

object MessageKey : e0<DateProvider>()
