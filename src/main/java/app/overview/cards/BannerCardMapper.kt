/*
 * Ignores the incoming result, whether it succeeded or failed, and starts a banner card load
 * through the presenter's loading tracker.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.BannerCard
import io.reactivex.functions.Function

internal class BannerCardMapper(internal val presenter: BannerCardViewModel) : Function<p.b.a<DataError, *>, r.a.u_2<p.b.a<DataError, p.b.p_2<BannerCard>>>> {

    /**
     * Loads the banner card, whatever the given result is.
     */
    override fun apply(it: p.b.a<DataError, *>): r.a.u_2<p.b.a<DataError, p.b.p_2<BannerCard>>> {

        // The lookup is passed as a function, not called, so the data store is reached only when
        // trackSingle invokes it.
        return presenter.loading.trackSingle(BannerCardLookup(this))
    }
}
