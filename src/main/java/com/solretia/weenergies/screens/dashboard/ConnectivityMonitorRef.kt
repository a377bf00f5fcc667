/*
 * Declares an empty internal subclass of e0 typed with ConnectivityMonitor.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.ConnectivityMonitor
import y.a.a.e0

internal class ConnectivityMonitorRef : e0<ConnectivityMonitor>()
