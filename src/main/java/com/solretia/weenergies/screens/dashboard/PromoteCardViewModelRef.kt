/*
 * Declares an empty internal subclass of e0 typed with PromoteCardViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PromoteCardViewModel
import y.a.a.e0

internal class PromoteCardViewModelRef : e0<PromoteCardViewModel>()
