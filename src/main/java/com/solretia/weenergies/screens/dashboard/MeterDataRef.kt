/*
 * DashboardRefsMapper keys its first argument, a ProfileDataStore, through this e0 subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.ProfileDataStore
import y.a.a.e0

internal class MeterDataRef : e0<ProfileDataStore>()
