/*
 * Records which banner cards were handled for each account and looks up the next banner to show.
 * Both calls use only the first emission of the account change stream. Storing adds the account id
 * to the in-memory accountIds set and saves an "accountId:bannerId" key to BannerCardStorage. The
 * lookup hands selection to BannerCardLookupMapper, which reads that same set and storage.
 */
package account.repository

import app.account.domain.AccountsDataStore
import app.account.domain.BannerCardRepositoryContract
import app.account.domain.BannerCardStorage
import app.account.domain.DataError
import app.api.BannerDataSource
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.models.BannerCard
import io.reactivex.Single

class BannerCardRepository(val accountDataStore: AccountsDataStore,
                           val bannerCardStorage: BannerCardStorage,
                           val remoteConfigService: BannerDataSource)
    : BannerCardRepositoryContract {
    /**
     * If the account stream completes without emitting, firstOrError makes the returned Single
     * fail; a Left emission still completes with Unit.
     */
    override fun storeBannerCard(bannerCard: BannerCard): Single<Unit> {
        return accountDataStore.getAccountChanges().map {
            when (it) {
                is Either.Right -> {
                    accountIds.add(it.b)
                    // Merging through a Set keeps one key when the same banner is stored twice for
                    // one account; for example, {"a:1"} plus "a:1" stays {"a:1"}.
                    bannerCardStorage.get()
                            .asSequence()
                            .plus("${it.b}:${bannerCard.id}")
                            .toSet()
                            .let(bannerCardStorage::save)
                }
                is Either.Left -> Unit
            }
            Unit
        }.firstOrError()
    }

    /**
     * Held only in memory, so it starts empty for each new repository.
     */
    var accountIds: MutableSet<String> = mutableSetOf()
    override fun getBannerCards(): Single<Either<DataError, Option<BannerCard>>> {
        return accountDataStore.getAccountChanges()
                .firstOrError()
                .map(BannerCardLookupMapper(this))
    }

}
