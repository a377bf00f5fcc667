/*
 * e0 subclass over DateProvider; SummaryBuilder instantiates it for its third lookup.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

internal class MessageRefG : e0<DateProvider>()
