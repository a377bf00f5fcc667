/*
 * Subclass of e0 over BillDataStore2; BillSelectorDependencies feeds its a property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import y.a.a.e0

class BillDataStore2Key3 : e0<BillDataStore2>()
