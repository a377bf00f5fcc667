/*
 * Subclass of e0 over DateProvider, used by OutageCardDependencies through its a property.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

class DateProviderKey : e0<DateProvider>()
