package app.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountSelectionFragment

/** The account selection screen's view model under the name its save button's action reads it by. */
val AutopayAccountSelectionFragment.refreshViewModel get() = viewModel
