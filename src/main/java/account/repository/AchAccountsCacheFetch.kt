/*
 * Supplies the ACH accounts cache loader. Each call ignores its Unit argument and asks the API for
 * a server response.
 */
package account.repository

import app.api.AchAccountApi
import app.api.ResponseType
import com.solretia.weenergies.models.AchAccounts
import io.reactivex.Single

class AchAccountsCacheFetch(private val withCache: AchAccountApi, private val key: Unit) :
    (Unit) -> Single<z.f0.a.c<AchAccounts>> {

  override fun invoke(it: Unit) = withCache.getAchAccounts(false, "11", ResponseType.Server)
}
