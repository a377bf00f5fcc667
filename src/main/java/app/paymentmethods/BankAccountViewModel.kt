/*
 * Drives the multi-page add-bank-account flow. Each page's submit action stores its input in the
 * mutable fields below, then calls goToPage with the page just finished. goToPage either emits on
 * the next page's subject or, after the last page, sends all the collected fields to
 * addAchAccount. That result is reduced to the new id, wrapped with the loading spinner, and
 * passed to NicknameResultHandler, which publishes it on bankNicknameSubject.
 */
package app.paymentmethods

import app.account.domain.PaymentMethodService
import io.reactivex.rxkotlin.plusAssign
import app.analytics.withSpinner
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.unitResult
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import io.reactivex.rxkotlin.subscribeBy

class BankAccountViewModel(private val paymentMethodsDataStore: PaymentMethodService,
                           private val loadingSpinnerViewModel: LoadingSpinnerViewModel) : BaseViewModel<BankAccountViewModel>() {
    /**
     * Holds one latest-value stream per page or outcome; the bank nickname stream carries a String
     * and the others carry Unit.
     */
    class PageSubjects : PublisherDeferrer<PageSubjects>() {
        val accountTypeSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val routingNumberSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val accountNumberSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val bankNameSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val bankNicknameSubject = LatestValueProcessor.create<p.b.a<ErrorType, String>>()
        val submitSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val deleteSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }

    val pages = PageSubjects()

    /**
     * The type defaults to CHECKING until the type page sets it, and the text fields start empty.
     */
    var bankAccountType = BankAccountType.CHECKING
    var routingNumber = ""
    var accountNumber = ""
    var bankNickname = ""

    fun goToPage(page: BankAccountPage?) {
        val bankAccountPageList = BankAccountPage.values()
        // Elvis binds tighter than >=, so a null page counts as -1. With 4 pages the threshold is
        // 3, so only BANK_NAME (ordinal 3) submits.
        if (page?.ordinal ?: -1 >= bankAccountPageList.size - 1) {
            // The fields are sent exactly as the pages stored them; no checks are done here.
            val submitResults = paymentMethodsDataStore.addAchAccount(
                    AddBankAccountData(
                            bankAccountType, routingNumber, accountNumber, bankNickname
                    )
            ).map(ResultIdMapper.ID_MAPPER)
            // The request runs under the spinner, and the subscription is kept in disposables;
            // only onSuccess is handled.
            disposables += withSpinner(submitResults, loadingSpinnerViewModel)
                    .subscribeBy(onSuccess = NicknameResultHandler(this))
        } else {
            // This emits on the page after the given one: null gives index 0 (ACCOUNT_TYPE), and
            // ROUTING_NUMBER (1) gives ACCOUNT_NUMBER (2).
            when (bankAccountPageList[((page?.ordinal ?: -1) + 1)]) {
                BankAccountPage.ACCOUNT_TYPE -> pages.accountTypeSubject.onNext(unitResult)
                BankAccountPage.ROUTING_NUMBER -> pages.routingNumberSubject.onNext(unitResult)
                BankAccountPage.ACCOUNT_NUMBER -> pages.accountNumberSubject.onNext(unitResult)
                BankAccountPage.BANK_NAME -> pages.bankNameSubject.onNext(unitResult)
            }
        }
    }
}
