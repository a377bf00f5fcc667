/*
 * Supplies the banner card for the currently selected account and the collaborators that its tap
 * handling uses. bannerCardFlow looks up a banner for each selected account and passes each
 * data-layer result to BannerCardConsumer. It then converts errors into UI error types.
 */
package app.overview.cards

import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.account.domain.AccountsDataStore
import app.account.domain.BannerCardRepositoryContract
import app.account.domain.DataError
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.models.FrcActionNavigator
import io.reactivex.Flowable
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import r.a.Rx.G
import app.base.UiModelResults

class BannerCardViewModel(
    val bannerCardDataStore: BannerCardRepositoryContract,
    val accountsDataStore: AccountsDataStore,
    val frcActionNavigator: FrcActionNavigator,
    val analyticsReporter: MainView
) : BaseViewModel<BannerCardViewModel>() {
    /**
     * Starts null; BannerActionHandler ignores taps while it is null.
     */
    var bannerCard: BannerCard? = null

    /** Whether the banner is being fetched (BannerCardMapper tracks the fetch). */
    val loading = CardLoading()

    /** The banner stream under the name the banner card's screen reads it by. */
    fun publisher() = bannerCardFlow()

    fun bannerCardFlow(): Flowable<p.b.a<ErrorType, p.b.p_2<BannerCard>>> {
        return accountsDataStore
            .selectedAccount()
            .switchMapSingle(BannerCardMapper(this))
            .doOnNext(BannerCardConsumer(this))
            .map(BannerResultMapper)
    }

    object BannerResultMapper :
        Function<p.b.a<DataError, p.b.p_2<BannerCard>>, p.b.a<ErrorType, p.b.p_2<BannerCard>>> {
        override fun apply(
            t: p.b.a<DataError, p.b.p_2<BannerCard>>
        ): p.b.a<ErrorType, p.b.p_2<BannerCard>> = when (t) {
            is Either.Right -> Either.Right(t.i)

            is Either.Left -> UiModelResults.toErrorResult(if (t.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
        }
    }
}
