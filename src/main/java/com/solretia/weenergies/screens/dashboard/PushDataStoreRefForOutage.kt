/*
 * Empty e0 subclass for PushDataStore; OutageStatusViewModelBinding passes its a to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PushDataStore

internal class PushDataStoreRefForOutage : y.a.a.e0<PushDataStore>()
