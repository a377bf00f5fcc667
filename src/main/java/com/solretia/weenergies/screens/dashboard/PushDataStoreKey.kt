/*
 * Subclass of e0 over PushDataStore; OutageCardDependencies passes its a property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PushDataStore
import y.a.a.e0

class PushDataStoreKey : e0<PushDataStore>()
