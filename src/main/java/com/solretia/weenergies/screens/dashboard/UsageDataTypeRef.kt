/*
 * Empty e0 subclass whose type argument is OutagesViewModel, the same as UsageDataRef.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.OutagesViewModel
import y.a.a.e0

internal class UsageDataTypeRef : e0<OutagesViewModel>()
