/*
 * Fixes OverviewPaymentOptionsDialogViewModel as the type argument; the dialog fragment reads its
 * a property.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.OverviewPaymentOptionsDialogViewModel
import y.a.a.e0

class ViewModelTypeToken : e0<OverviewPaymentOptionsDialogViewModel>()
