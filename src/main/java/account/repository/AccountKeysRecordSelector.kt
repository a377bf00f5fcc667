package account.repository

import com.solretia.weenergies.models.AccountKeysResponse

/**
 * The answer of an attribute update carries the whole profile again; the update's caller needs
 * only to know that it went through.
 */
internal object AccountKeysRecordSelector : (AccountKeysResponse) -> Unit {
    override fun invoke(response: AccountKeysResponse) = Unit
}
