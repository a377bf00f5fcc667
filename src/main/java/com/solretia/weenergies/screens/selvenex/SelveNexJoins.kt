package com.solretia.weenergies.screens.selvenex

import androidx.fragment.app.Fragment
import app.base.ErrorType
import app.base.ViewModelActivity
import app.selvenex.model.InputStateMapper
import app.selvenex.model.InputType
import arrow.core.Either
import io.reactivex.Flowable

/** The increase access screens' view model, under the name this package uses. */
typealias SelveNexViewModel = app.selvenex.model.SelveNexViewModel

/** The factories of the two steps, as SelveNexActivity passes them. */
val SelveNexScreenFactory = app.selvenex.model.SelveNexScreenFactory()
val SelveNexConfirmationFactory = app.selvenex.model.SelveNexConfirmationFactory()

/** Shows the fragment in the container under [stateKey]; by default the back button returns to the previous one. */
fun ViewModelActivity<*>.addFragment(stateKey: String, addToBackStack: Boolean = true, factory: () -> Fragment) =
    ViewModelActivity.addFragment(this, stateKey, addToBackStack, fragmentFactory = factory)

/** The selected account's label (nickname, else address) as a UI result. */
fun SelveNexViewModel.accountNickname(): Flowable<Either<ErrorType, String>> = accounts.map(InputStateMapper)

/** The chosen input type as a UI result. */
val SelveNexViewModel.selectedInputType: Flowable<Either<ErrorType, InputType>> get() = uiErrors
