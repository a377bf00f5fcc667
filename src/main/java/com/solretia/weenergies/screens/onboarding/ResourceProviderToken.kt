/*
 * An empty e0 subclass typed MainView, used by AccountDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.forwarding.MainView
import y.a.a.e0

class ResourceProviderToken : e0<MainView>()
