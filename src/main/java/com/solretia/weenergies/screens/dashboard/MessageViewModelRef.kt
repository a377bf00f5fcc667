/*
 * Empty e0 subclass over PromoteCardNavigationViewModel, the type MeterListViewModelProvider
 * creates.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PromoteCardNavigationViewModel
import y.a.a.e0

internal class MessageViewModelRef : e0<PromoteCardNavigationViewModel>()
