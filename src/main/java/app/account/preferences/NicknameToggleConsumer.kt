/*
 * Handles a Boolean from the nickname screen. True saves the typed nickname through saveNickname,
 * and false emits unitResult on successSubject without touching the data store.
 */
package app.account.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesNicknameFragment
import io.reactivex.functions.Consumer

internal class NicknameToggleConsumer(private val fragment: AccountPreferencesNicknameFragment) :
    Consumer<Boolean> {

    override fun accept(value: Boolean) {
        val viewModel = fragment.viewModel
        val nickname = fragment.nicknameInputView.text.toString()
        if (value) {
            viewModel.saveNickname(nickname)
        } else {
            viewModel.subjects.successSubject.onNext(unitResult)
        }
    }
}
