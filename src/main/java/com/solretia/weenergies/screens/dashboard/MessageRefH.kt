/*
 * Empty e0 subclass with DateProvider as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

internal class MessageRefH : e0<DateProvider>()
