package app.makepayment

import com.solretia.weenergies.screens.makepayment.AdditionalPaymentDialogFragment

// Joins the name that AdditionalPaymentClearAction reads the dialog's view model by,
// viewModelDelegate (the delegate of its viewModel property), to that view model.
val AdditionalPaymentDialogFragment.viewModelDelegate: Lazy<MakePaymentViewModel>
    get() = lazyOf(viewModel)
