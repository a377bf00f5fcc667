/*
 * Declares an empty internal e0 subclass whose type argument is ContextualCardViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.ContextualCardViewModel
import y.a.a.e0

internal class AlertInfoRef : e0<ContextualCardViewModel>()
