/*
 * Empty e0 subclass whose type argument is MainView, the same as BillSourceRef and
 * ReadingSourceRef.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

internal class SourceTypeRef : e0<MainView>()
