/*
 * Subclass of e0 over BillDataStore2, used by UsageChartViewModel2Dependencies through its a
 * property.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import y.a.a.e0

class BillDataStore2Key2 : e0<BillDataStore2>()
