/*
 * BillMapper reads the a property of this e0 subclass to fetch its MainView argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

internal class BillSourceRef : e0<MainView>()
