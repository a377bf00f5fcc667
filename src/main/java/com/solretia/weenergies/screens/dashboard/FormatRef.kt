/*
 * Declares an empty internal e0 subclass whose type argument is BillDataStore2.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import y.a.a.e0

internal class FormatRef : e0<BillDataStore2>()
