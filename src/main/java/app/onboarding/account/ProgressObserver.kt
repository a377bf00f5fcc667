/*
 * Steps through the nickname list after each result. On success it republishes the list, then
 * either finishes or moves to the next index. On error it publishes the parsed error on the list
 * subject.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.data.parseResultCode
import arrow.core.Either
import p.b.i
import app.base.unitResult

internal class ProgressObserver(private val viewModel: AccountNicknameViewModel2) :
    (p.b.a<DataError, Pair<List<AccountNicknameListItem>, Int>>) -> Unit {
    override fun invoke(result: p.b.a<DataError, Pair<List<AccountNicknameListItem>, Int>>) {
        when (result) {
            is Either.Right -> {
                val (nicknameItems, currentIndex) = result.i
                // The list is published before uiEvents or the index subject is touched.
                viewModel.accountNicknamesSubject.onNext(
                    Either.Right(
                        nicknameItems
                    )
                )
                // With three items lastIndex is 2: index 2 emits unitResult on uiEvents, while
                // index 0 pushes 1. For an empty list lastIndex is -1, so any index of 0 or more
                // advances.
                if (currentIndex == nicknameItems.lastIndex) {
                    viewModel.uiEvents.subject.onNext(unitResult)
                } else {
                    viewModel.currentAccountIndexSubject.onNext(
                        Either.Right(
                            currentIndex + 1
                        )
                    )
                }
            }
            is Either.Left -> {
                viewModel.accountNicknamesSubject.onNext(parseResultCode(result.i))
            }
        }
    }
}
