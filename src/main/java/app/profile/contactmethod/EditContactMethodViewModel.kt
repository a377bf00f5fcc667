package app.profile.contactmethod

import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.analytics.forwarding.MainView
import app.analytics.withLoading
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.toViewModelUnit
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.common.toResourceText
import app.ui.model.ContactMethod2
import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * One of the user's contact methods (an email or a phone, [contactMethodId]) being changed or
 * deleted: its current text for the field, and the answer of the save or delete on
 * [ContactEvents.resultEvents].
 */
class EditContactMethodViewModel(
    val contactMethodId: Int,
    val contactMethod: ContactMethod2,
    val dataStore: ContactMethodsDataStore,
    val service: MainView,
    val repository: LoadingSpinnerViewModel
) : BaseViewModel<EditContactMethodViewModel>() {

    class ContactEvents : PublisherDeferrer<ContactEvents>() {
        val resultEvents: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        /** The screen reads the answer under this name. */
        val updateResult get() = resultEvents
    }

    val events = ContactEvents()

    /** The contact method as it is saved now. */
    private fun current(): Single<Either<DataError, ContactMethod>> =
        dataStore.getContactMethods().map { result ->
            when (result) {
                is Either.Right -> result.b.firstOrNull { it.id == contactMethodId }?.let { Either.right(it) }
                    ?: Either.left(DataError.NoResult)
                is Either.Left -> result
            }
        }

    /** The saved text of the contact method, shown in the field to edit. */
    val itemName: Single<Either<ErrorType, ResourceText>>
        get() = current().withLoading(repository).map { result ->
            when (result) {
                is Either.Right -> Either.Right(result.b.contactInfo.orEmpty().toResourceText())
                is Either.Left -> Either.Left(ErrorType.GeneralError)
            }
        }

    /** Saves the new text: the saved contact method is looked up and updated with it. */
    fun save(contactInfo: String) {
        @Suppress("UNCHECKED_CAST")
        disposables += current()
            .flatMap { ContactLookupMapper(this, contactInfo).apply(it) as Single<Either<DataError, Unit>> }
            .map { it.toViewModelUnit() }
            .withLoading(repository)
            .subscribeBy(onSuccess = ResultRelay(this))
    }

    /** Deletes the contact method; the screen closes on the answer. */
    fun delete() {
        disposables += dataStore.deleteContactMethod(contactMethodId)
            .map { it.toViewModelUnit() }
            .withLoading(repository)
            .subscribeBy(onSuccess = { events.resultEvents.onNext(it) })
    }
}
