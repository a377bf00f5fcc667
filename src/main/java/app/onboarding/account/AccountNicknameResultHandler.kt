package app.onboarding.account

import app.account.domain.DataError
import app.account.domain.unitDataModel as dataModelUnit
import arrow.core.Either
import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameFragment
import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewHolder
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

/**
 * The nickname screen's primary button, given the pager's current index: an empty name marks the
 * row with the name error; otherwise a changed name is saved, the accounts are read again and
 * ProgressObserver moves to the next account (or fires the done event on the last one).
 */
class AccountNicknameResultHandler(private val fragment: AccountNicknameFragment) : (Either<DataError, Int>) -> Unit {
    override fun invoke(result: Either<DataError, Int>) {
        val viewModel = fragment.viewModel
        val index = when (result) {
            is Either.Right -> result.b
            is Either.Left -> {
                // An index error goes where the pager reads its index, which shows it.
                viewModel.currentAccountIndexSubject.onNext(result)
                return
            }
        }
        val items = fragment.adapter.currentList
        val shown = items.getOrNull(index) ?: return
        val row = fragment.accountPager.findViewHolderForAdapterPosition(index) as? AccountNicknameViewHolder
        val item = shown.copy(
            accountName = row?.accountNameView?.text?.toString()?.trim() ?: shown.accountName,
            isPrimary = row?.primaryAccountToggle?.isChecked ?: shown.isPrimary
        )
        if (item.accountName.isEmpty()) {
            viewModel.accountNicknamesSubject.onNext(Either.Right(NicknameItemReplacer(item)(items, index)))
            // The changed row is put in anew; the pager goes back to it.
            viewModel.currentAccountIndexSubject.onNext(result)
            return
        }
        viewModel.disposables += viewModel.getAccounts()
            .flatMap { stored ->
                val changed = stored is Either.Right && HasChangedFilter(item)(stored.b)
                if (changed) viewModel.accountsDataStore.renameAccount(item.accountId, item.accountName, true)
                else Single.just<Either<DataError, Unit>>(dataModelUnit)
            }
            .flatMap { saved ->
                when (saved) {
                    is Either.Right -> viewModel.getAccounts().map { accounts -> accounts.map { it to index } }
                    is Either.Left -> Single.just(saved)
                }
            }
            .subscribe(ProgressObserver(viewModel)::invoke)
    }
}
