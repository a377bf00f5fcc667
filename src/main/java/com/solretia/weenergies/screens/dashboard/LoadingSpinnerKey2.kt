/*
 * Subclass of e0 over LoadingSpinnerViewModel, used by OutageCardDependencies for its spinner
 * argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

class LoadingSpinnerKey2 : e0<LoadingSpinnerViewModel>()
