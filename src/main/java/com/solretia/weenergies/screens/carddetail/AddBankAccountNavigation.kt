package com.solretia.weenergies.screens.carddetail

import app.base.ErrorType
import app.common.LatestValueProcessor
import arrow.core.Either

/**
 * The add-bank-account flow's back navigation: a result on [pages] takes the screen back one step
 * (PaymentMethodsActivity observes it as BackNavigationSelector, the pages' submitSubject).
 */
class AddBankAccountNavigation(val pages: LatestValueProcessor<Either<ErrorType, Unit>>)

val AddBankAccountViewModel.navigation: AddBankAccountNavigation get() = AddBankAccountNavigation(pages.submitSubject)
