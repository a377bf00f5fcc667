/*
 * Flips the account setup form between its two naming modes.
 */
package app.client.core.screens.onboarding.account

import com.solretia.weenergies.screens.onboarding.addaccount.AccountLayoutType
import com.solretia.weenergies.screens.onboarding.addaccount.NameLayoutType
import com.solretia.weenergies.screens.onboarding.addaccount.NumberLayoutType
import io.reactivex.functions.Function

/** The other way of naming the account: the switcher's next mode. */
object ModeFilter : Function<AccountLayoutType, AccountLayoutType> {
    /**
     * With no else branch this compiles only while AccountLayoutType is sealed to these two types;
     * NameLayoutType gives NumberLayoutType, and back.
     */
    override fun apply(mode: AccountLayoutType): AccountLayoutType = when (mode) {
        is NameLayoutType -> NumberLayoutType
        is NumberLayoutType -> NameLayoutType
    }
}
