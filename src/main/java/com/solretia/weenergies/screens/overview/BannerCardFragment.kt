/*
 * Renders one banner card from the view model's stream. It wraps viewModel.publisher() in a
 * PublisherLiveData and observes it once the view exists. On each successful emission it sets the
 * icon, image, text and accessibility label from the BannerCard. An empty Option leaves the views
 * unchanged, and a Left goes to showError. Pull-to-refresh is turned off for this card.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.ViewModelFragment
import app.mobile.core.extensions.lifecycle.observeOrError
import app.overview.cards.BannerCardViewModel
import app.data.live.PublisherLiveData
import arrow.core.Either
import arrow.core.Option
import butterknife.BindView
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.models.FrcAction
import com.solretia.weenergies.models.FrcImage
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import app.logging.Logger
import org.kodein.di.generic.instance
import app.base.ErrorType

class BannerCardFragment : ViewModelFragment() {

    @BindView(R.id.image) lateinit var image: ImageView
    @BindView(R.id.banner_text) lateinit var bannerText: TextView

    @BindView(R.id.banner_icon) lateinit var bannerIcon: ImageView

    override val layoutId: Int = R.layout.banner_card_layout
    override val viewModel: BannerCardViewModel by kodein.instance()
    override val isRefreshEnabled= false
    override fun releaseViews() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory is passed to getOrCreateBinding under the key "Banner object", and the cast
        // must match the type publisher() emits, so changing one side means changing the other.
        @Suppress("UNCHECKED_CAST")
        val bannerObject = viewModel.getOrCreateBinding("Banner object") {
            // Flowable.defer waits to call viewModel.publisher() until something subscribes, so
            // each subscription builds a fresh stream.
            PublisherLiveData(Flowable.defer { viewModel.publisher() })
        } as PublisherLiveData<Either<ErrorType, Option<BannerCard>>>

        observeOrError(bannerObject) {
            when (it) {
                is Either.Right -> it.b.fold({ }) {
                    // Sanitize for Dismiss and Static frc button actions
                    bannerIcon.visibility = if (it.actionKey == FrcAction.STATIC.keyword) View.GONE else View.VISIBLE
                    // For example, a STATIC actionKey hides the icon, a DISMISS key shows the grey
                    // close icon, and any other key shows the chevron.
                    bannerIcon.setImageResource(if (it.actionKey == FrcAction.DISMISS.keyword) R.drawable.ic_close_grey else R.drawable.chevron_right_dark_gray)

                    // Load a banner image, falling back to the default one for unknown keywords
                    val imageKey = it.imageKey
                    val frcImage = FrcImage.values().firstOrNull { candidate -> candidate.keyword == imageKey }
                    // An unmatched imageKey is only logged, and DEFAULT is used below so the card
                    // still shows an image.
                    if (frcImage == null) {
                        Logger.broadcast.error("Encountered an unknown FRC image keyword: $imageKey")
                    }
                    image.setImageResource((frcImage ?: FrcImage.DEFAULT).drawableRes)

                    // Load banner details text
                    bannerText.text = it.message
                    // Screen readers announce the message followed by ", button.".
                    bannerText.contentDescription = "${bannerText.text}, button."
                }

                is Either.Left -> showError(it.a)
            }

        }

    }

}
