/*
 * Reads the external profile id from an account keys response and returns an empty string when it
 * is null.
 */
package account.repository

import com.solretia.weenergies.models.AccountKeysResponse

internal object AccountKeysIdSelector : (AccountKeysResponse) -> String {
  override fun invoke(accountKeysResponse: AccountKeysResponse): String {
    return accountKeysResponse.externalProfileId.orEmpty()
  }
}
