/*
 * Given the current account id, picks which banner card to show: the first configured banner that
 * none of the stored keys matches for that account. The stored keys come from the repository's
 * banner storage and are parsed by BannerCardKeyMapper, and a DataError input is returned as is.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.extensions.list.foldable.firstOrNone
import com.solretia.weenergies.models.BannerCard
import io.reactivex.functions.Function

class BannerCardLookupMapper(val repository: BannerCardRepository) :
        Function<Either<DataError, String>, Either<DataError, Option<BannerCard>>> {
    override fun apply(accountResult: Either<DataError, String>): Either<DataError, Option<BannerCard>> =
            accountResult.map { accountId ->
                // first banner not yet stored for this account
                val filter = repository.remoteConfigService.getBanners()
                        .firstOrNone {
                            // Storage is reread for each candidate banner, so the work grows with
                            // the number of banners times the number of stored keys.
                            repository.bannerCardStorage.get()
                                    .mapNotNull(BannerCardKeyMapper)
                                    .any(BannerCardMatcher(it, accountId))
                                    .not()
                        }
                // Account ids recorded in accountIds by storeBannerCard on this repository
                // instance get None, whatever the filter found.
                if (repository.accountIds.contains(accountId)) None
                else filter
            }

}
