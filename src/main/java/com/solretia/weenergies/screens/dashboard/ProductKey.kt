/*
 * Singleton e0 subclass typed to ServiceChoiceCardStore; ProductBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.ServiceChoiceCardStore
import y.a.a.e0

object ProductKey : e0<ServiceChoiceCardStore>()
