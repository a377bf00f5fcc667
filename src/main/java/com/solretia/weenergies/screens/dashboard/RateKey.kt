/*
 * Singleton e0 subclass typed to ServiceChoiceDataStore; ProductBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.ServiceChoiceDataStore
import y.a.a.e0

object RateKey : e0<ServiceChoiceDataStore>()
