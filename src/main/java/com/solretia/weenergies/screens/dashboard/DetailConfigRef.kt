/*
 * DetailViewModelMapper keys its second argument, a LoadingSpinnerViewModel, through this e0
 * subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class DetailConfigRef : e0<LoadingSpinnerViewModel>()
