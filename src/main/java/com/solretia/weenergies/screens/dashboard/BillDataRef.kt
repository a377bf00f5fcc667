/*
 * Declares an empty internal e0 subclass whose type argument is PromoteCardViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PromoteCardViewModel
import y.a.a.e0

internal class BillDataRef : e0<PromoteCardViewModel>()
