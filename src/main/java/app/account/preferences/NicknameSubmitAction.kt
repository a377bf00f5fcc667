/*
 * Saves the nickname input's text, untrimmed, through the fragment's view model each time it is
 * invoked.
 */
package app.account.preferences

import com.solretia.weenergies.screens.settings.account.AccountPreferencesNicknameFragment

internal class NicknameSubmitAction(private val fragment: AccountPreferencesNicknameFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.viewModel.saveNickname(fragment.nicknameInputView.text.toString())
    }
}
