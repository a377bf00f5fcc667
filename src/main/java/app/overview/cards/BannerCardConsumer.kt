/*
 * Stores the loaded banner card on BannerCardViewModel when the result is an Either.Right; on an
 * Either.Left nothing is written, so any earlier bannerCard stays.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.BannerCard
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i
import p.b.d

internal class BannerCardConsumer(private val presenter: BannerCardViewModel) : Consumer<p.b.a<Any, Any>> {

    override fun accept(it: p.b.a<Any, Any>) {

        val result: p.b.a<DataError, p.b.p_2<BannerCard>> = it as p.b.a<DataError, p.b.p_2<BannerCard>>

        when (result) {

            is Either.Right -> presenter.bannerCard = result.i.d()

            is Either.Left -> {

            }
        }
    }
}
