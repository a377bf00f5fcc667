/*
 * Singleton e0 subclass carrying BillDataStore2 as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import y.a.a.e0

object CalendarKey : e0<BillDataStore2>()
