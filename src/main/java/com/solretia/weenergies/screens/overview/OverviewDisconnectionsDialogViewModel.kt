package com.solretia.weenergies.screens.overview

import app.overview.cards.PaymentOptionsViewModel

/**
 * The overview's disconnection dialogs' view model (the one OverviewDisconnectionsDialogFragment
 * takes), under the name the payment arrangement MPO dialog gives it.
 */
typealias OverviewDisconnectionsDialogViewModel = PaymentOptionsViewModel
