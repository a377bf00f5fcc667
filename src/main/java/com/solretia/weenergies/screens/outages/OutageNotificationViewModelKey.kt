/*
 * The notification fragment passes this key's a field to h0.a to obtain its view model.
 */
package com.solretia.weenergies.screens.outages

import app.outage.report.OutageNotificationViewModel
import y.a.a.e0

class OutageNotificationViewModelKey : e0<OutageNotificationViewModel>()
