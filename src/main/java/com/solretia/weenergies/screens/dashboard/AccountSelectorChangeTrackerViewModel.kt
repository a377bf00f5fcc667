package com.solretia.weenergies.screens.dashboard

import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.ErrorType
import arrow.core.Either
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Keeps track of unsaved changes on a screen with the account tabs, so switching the tab can ask
 * for confirmation first: whether the screen holds changes, the tab positions waiting for the
 * user's answer, and the tab chosen once answered.
 */
class AccountSelectorChangeTrackerViewModel : BaseViewModel<AccountSelectorChangeTrackerViewModel>() {

    /** Whether the screen holds unsaved changes; none at first. */
    val modifiedSubject: FlowableProcessor<Either<DataError, Boolean>> = BehaviorProcessor.createDefault(Either.Right(false))

    /** The tab positions whose switch waits for the user's confirmation. */
    val confirmationDialogRequests: FlowableProcessor<Either<ErrorType, Int>> = PublishProcessor.create()

    /** The tab position chosen once confirmed. */
    val indexSelected: FlowableProcessor<Either<DataError, Int>> = BehaviorProcessor.create()

    /** Asks the tabs' screen to read its accounts again. */
    val refreshRequests: FlowableProcessor<Either<DataError, Unit>> = PublishProcessor.create()
}
