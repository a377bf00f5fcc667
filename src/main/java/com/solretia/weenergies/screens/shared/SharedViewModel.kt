package com.solretia.weenergies.screens.shared

/**
 * The view model that a screen binds for the dialogs it shows (OverviewDisconnectionsDialogFragment
 * reads its support call relay): the overview's PaymentOptionsViewModel under the name the
 * paper-free billing screen binds it by.
 */
typealias SharedViewModel = app.overview.cards.PaymentOptionsViewModel
