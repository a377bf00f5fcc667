/*
 * Subclass of e0 over DateProvider; UsageChartDependencies passes its a property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

class DateProviderKey2 : e0<DateProvider>()
