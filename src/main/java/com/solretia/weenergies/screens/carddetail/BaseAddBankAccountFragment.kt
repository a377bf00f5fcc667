package com.solretia.weenergies.screens.carddetail

import app.base.ViewModelFragment
import org.kodein.di.generic.instance
import app.base.unitResult

/**
 * Step screens of the add-bank-account flow extend this, so back navigation cannot be overridden
 * per step.
 */
abstract class BaseAddBankAccountFragment : ViewModelFragment() {

    val addBankAccountViewModel: AddBankAccountViewModel by instance()

    // Reports a successful result to the shared add-bank-account flow.
    final override fun navigateBack() {
        addBankAccountViewModel.navigation.pages.onNext(unitResult)
    }
}
