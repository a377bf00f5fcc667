/*
 * Singleton e0 subclass typed to ContextualCardViewModel, the type StatusSelector returns.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.ContextualCardViewModel
import y.a.a.e0

object UsageKey : e0<ContextualCardViewModel>()
