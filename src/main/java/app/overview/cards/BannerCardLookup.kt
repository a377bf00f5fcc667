/*
 * Used by BannerCardMapper as a deferred call: each invoke asks the presenter's banner card data
 * store for the banner cards again.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.BannerCard

internal class BannerCardLookup(private val mapper: BannerCardMapper) : () -> r.a.u_2<p.b.a<DataError, p.b.p_2<BannerCard>>> {

    override fun invoke(): r.a.u_2<p.b.a<DataError, p.b.p_2<BannerCard>>> {

        return mapper.presenter.bannerCardDataStore.getBannerCards()
    }
}
