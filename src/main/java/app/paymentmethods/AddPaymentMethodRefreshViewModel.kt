package app.paymentmethods

import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment

/** The chooser's view model, as the chooser's click actions read it. */
val AddPaymentMethodFragment.refreshViewModel get() = getRefreshViewModel()
