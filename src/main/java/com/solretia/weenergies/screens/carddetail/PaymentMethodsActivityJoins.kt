package com.solretia.weenergies.screens.carddetail

import androidx.lifecycle.MutableLiveData
import app.paymentmethods.BankAccountResultHandler
import app.paymentmethods.PaymentMethodSelectionViewModel

// The names PaymentMethodsActivity gives the payment method flow's handlers, selectors and
// streams, joined to the classes of app.paymentmethods that do that work.

/** The coordinator's streams, as the activity selects them. */
val PaymentMethodSelectionViewModel.executor: PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents get() = events

/** The chosen payment method's id: the activity puts Google Pay's "-35000" here. */
val PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents.results get() = selectedCardResults

/** The add-bank-account pages' streams, as the activity selects them. */
val app.paymentmethods.BankAccountViewModel.executor: app.paymentmethods.BankAccountViewModel.PageSubjects get() = pages

/** Sets the live data's value (LiveData.setValue under its short name). */
fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

/** Opens the add-card screen when the chooser picks a card (the coordinator's doneResults). */
typealias ResultFieldObserver = app.paymentmethods.AddCardDialogHandler

/** Hands the Google Pay sheet's task to AutoResolveHelper (request code 101). */
typealias LoadingStateObserver = app.paymentmethods.ActivityResultObserver

/** Returns the chosen payment method's id to the caller. */
typealias GooglePayResultObserver = app.paymentmethods.PaymentMethodResultHandler

/** Opens the delete screen of the given card or bank account. */
typealias PaymentTypeObserver = app.paymentmethods.PaymentMethodsStateHandler

/** Opens the add-payment-method chooser. */
typealias BankResultObserver = app.paymentmethods.PaymentTypeResultHandler

/** Returns the new bank account's id to the caller. */
internal typealias BankNameObserver = BankAccountResultHandler

/** The add-bank-account pages in their order: type, routing number, account number, bank name. */
typealias PrimaryStreamObserver = app.paymentmethods.BankAccountTypeResultHandler
typealias SecondaryStreamObserver = app.paymentmethods.RoutingNumberResultHandler
typealias TertiaryStreamObserver = app.paymentmethods.BankAccountNumberResultHandler
typealias QuaternaryStreamObserver = app.paymentmethods.BankNameResultHandler

/** The add-bank-account flow's back and finish streams. */
typealias BackNavigationSelector = app.paymentmethods.ErrorsFieldAccessor
typealias FinishOnSuccessSelector = app.paymentmethods.ButtonStateAccessor

/** The bank name page's view model, bound by the activity under this name. */
typealias BankAccountViewModel = app.paymentmethods.BankNameStore

/** Starts the add-bank-account pages after [page] (null: from the first, the account type). */
fun app.paymentmethods.BankAccountViewModel.startAddBankAccount(page: app.paymentmethods.BankAccountPage?) = goToPage(page)
