/*
 * Subclass of e0 over MainView; PaymentOptionsCardDependencies reads its a property.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

class MainViewKey : e0<MainView>()
