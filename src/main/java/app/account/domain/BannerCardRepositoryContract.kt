package app.account.domain

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.models.BannerCard
import io.reactivex.Single

/**
 * The banner cards of the overview: the next one to show for the current account, and those shown.
 */
interface BannerCardRepositoryContract {
    fun getBannerCards(): Single<Either<DataError, Option<BannerCard>>>

    /** Records the banner as shown for the current account. */
    fun storeBannerCard(bannerCard: BannerCard): Single<Unit>
}
