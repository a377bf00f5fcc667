/*
 * Declares an empty internal e0 subclass whose type argument is OutagesViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.OutagesViewModel
import y.a.a.e0

internal class UsageDataRef : e0<OutagesViewModel>()
